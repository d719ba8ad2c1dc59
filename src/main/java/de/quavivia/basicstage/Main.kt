/*
 * Maps each command-line name to a factory that builds an ensemble, looks up the first argument,
 * and either prints the known names and returns or opens a Stage and adds the built ensemble to
 * it. The factories are lambdas, so only the chosen ensemble is ever constructed. The stage is
 * created before the factory runs because the "remove" entry takes the stage as its argument.
 */
package de.quavivia.basicstage

import de.quavivia.basicstage.ensembles.AnimationEnsemble
import de.quavivia.basicstage.ensembles.AssetShow
import de.quavivia.basicstage.ensembles.BoundaryEnsemble
import de.quavivia.basicstage.ensembles.DragAndDropEnsemble
import de.quavivia.basicstage.ensembles.DrawEnsemble
import de.quavivia.basicstage.ensembles.Ensemble
import de.quavivia.basicstage.ensembles.PacManEnsemble
import de.quavivia.basicstage.ensembles.SpaceEnsemble
import de.quavivia.basicstage.ensembles.TextEnsemble
import de.quavivia.basicstage.ensembles.TurtleEnsemble
import de.quavivia.basicstage.ensembles.UfoEnsemble
import de.quavivia.basicstage.experimentation.BugfixForRemove

/**
 * Opens a stage with the ensemble named by the first argument; "assets" takes an image name as the second.
 */
fun main(args: Array<String>) {
    // mapOf keeps insertion order, so the names are printed in this order, which the test compares
    // verbatim.
    val ensembles = mapOf<String, (Stage) -> Ensemble>(
        "turtle" to { TurtleEnsemble() },
        "animation" to { AnimationEnsemble() },
        "assets" to { AssetShow(args.getOrElse(1) { "" }) },
        "boundary" to { BoundaryEnsemble() },
        "dragdrop" to { DragAndDropEnsemble() },
        "draw" to { DrawEnsemble() },
        "pacman" to { PacManEnsemble() },
        "space" to { SpaceEnsemble() },
        "text" to { TextEnsemble() },
        "ufo" to { UfoEnsemble() },
        "remove" to { BugfixForRemove(it) }
    )
    // With no arguments firstOrNull gives null, which matches no key, so a missing name and an
    // unknown name both lead to the listing below.
    val ensemble = ensembles[args.firstOrNull()]
    if (ensemble == null) {
        // Printed once per failed call; no window is opened on this path.
        println("Names: ${ensembles.keys.joinToString()}")
        return
    }
    val stage = Stage()
    stage.addEnsemble(ensemble(stage))
}

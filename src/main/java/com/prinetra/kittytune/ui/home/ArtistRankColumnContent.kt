/*
 * Draws one lazy-list item of the artist charts: the item's index picks a sublist of rankings,
 * which are laid out as a 340dp-wide column with 12dp spacing and one ArtistRankRow per ranking.
 * The lazy list calls invoke with its item scope, the index, the composer and change flags. All
 * calls share the items list, navigation callback and menu state given to the constructor. Each
 * row's click and menu lambdas are remembered in the composer, so rows keep the same callback
 * instances until their ranking or the navigation callback changes.
 */
package com.prinetra.kittytune.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.prinetra.kittytune.domain.User

/**
 * Each element of items is the whole list of rankings for one column, indexed by the lazy item
 * index. onNavigate receives a route string, and showArtistMenu is set to the user whose menu was
 * tapped.
 */
class ArtistRankColumnContent(
    private val items: List<List<ArtistRanking>>,
    private val onNavigate: (String) -> Unit,
    private val showArtistMenu: MutableState<User?>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        // Dirty flags: bits 1-2 track the scope, bits 4-5 track the index
        var dirty = changed
        // The scope is compared only when the caller has not already settled it with a bit in mask
        // 6; the comparison adds 4 if the scope changed or 2 if it did not.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // The same rule applies to the index under mask 48, which adds 32 if the index changed or
        // 16 if not.
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }

        // The body runs unless the bits under 0x93 equal exactly 146. For example, changed = 0
        // with an unchanged scope and index gives dirty = 2 or 16 = 18, and 18 and 0x93 = 18, so
        // the body still runs.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // Tracing starts only while a trace is active and must stay paired with traceEventEnd
            // near the end of the body.
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018, dirty, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // This throws if the lazy list reports an index at or past items.size, so the item
            // count given to the list must match this list.
            val columnItems = items[index]
            // Every start call from here on is closed in reverse order by the end calls after the
            // loop; an unbalanced pair corrupts the composer's group structure.
            composer.startReplaceGroup(-1939280758)
            sourceInformation(composer, "CN(columnGroup)*363@16132L751:ChartsScreen.kt#kdreb0")
            val modifier = Modifier.width(340.dp)
            val verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(12.dp)
            sourceInformationMarkerStart(
                composer, 1341605231,
                "CC(Column)N(modifier,verticalArrangement,horizontalAlignment,content)87@4443L61,88@4509L134:Column.kt#2w3rfo"
            )
            // The measure policy stacks the rows top to bottom, aligned to the start edge, with
            // the 12dp gaps between them.
            val measurePolicy = columnMeasurePolicy(verticalArrangement, Alignment.Start, composer, 6)
            sourceInformationMarkerStart(
                composer, -1159599143,
                "CC(Layout)P(!1,2)81@3355L27,84@3521L416:Layout.kt#80mrfh"
            )
            // The key hash identifies this position in the composition and is written to the node
            // only when it is created, through init below.
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = materializeModifier(composer, modifier)
            val factory = ComposeUiNode.Constructor
            sourceInformationMarkerStart(
                composer, -553112988,
                "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp"
            )
            // Emit the column layout node and apply its properties
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // On first composition a new layout node is created. On recomposition the existing
            // node is reused and only its properties are updated.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // set writes a property when the node is new or the value differs, init writes only on
            // creation, and reconcile runs every time.
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            updater.init(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            updater.set(materializedModifier, ComposeUiNode.SetModifier)
            sourceInformationMarkerStart(composer, 2093002350, "C89@4557L9:Column.kt#2w3rfo")
            sourceInformationMarkerStart(composer, -1789470479, "C:ChartsScreen.kt#kdreb0")
            // The rows sit in their own replaceable group, so the number of rankings can change
            // between recompositions; an empty sublist produces an empty column.
            composer.startReplaceGroup(219370182)
            sourceInformation(composer, "*370@16620L50,371@16730L39,368@16482L329")
            for (ranking in columnItems) {
                sourceInformationMarkerStart(composer, -1942364466, "CC(remember):ChartsScreen.kt#9igjgp")
                // The click lambda is rebuilt when onNavigate or the ranking instance changes, or
                // on first composition when the slot holds Composer.Empty; otherwise the stored
                // lambda is reused.
                val clickInvalid = composer.changed(onNavigate) or composer.changedInstance(ranking)
                val rememberedClick: Any? = composer.rememberedValue()
                val onClick = if (clickInvalid || rememberedClick === Composer.Empty) {
                    // The route embeds the ranked user's id, so a user with id 42 leads to
                    // "profile:42".
                    val value: () -> Unit = {
                        onNavigate("profile:${ranking.user.id}")
                    }
                    composer.updateRememberedValue(value)
                    value
                } else {
                    @Suppress("UNCHECKED_CAST")
                    rememberedClick as () -> Unit
                }
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, -1942360957, "CC(remember):ChartsScreen.kt#9igjgp")
                // Only a change of ranking instance rebuilds the menu lambda.
                val menuInvalid = composer.changedInstance(ranking)
                val rememberedMenu: Any? = composer.rememberedValue()
                val onMenuClick = if (menuInvalid || rememberedMenu === Composer.Empty) {
                    // The tapped user is stored in the shared state, where other code can read it
                    // to show the artist menu.
                    val value: () -> Unit = {
                        showArtistMenu.value = ranking.user
                    }
                    composer.updateRememberedValue(value)
                    value
                } else {
                    @Suppress("UNCHECKED_CAST")
                    rememberedMenu as () -> Unit
                }
                sourceInformationMarkerEnd(composer)
                // Passing 0 as the change flags leaves ArtistRankRow to compare its own arguments.
                ArtistRankRow(ranking, onClick, onMenuClick, composer, 0)
            }
            composer.endReplaceGroup()
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            // This closes the layout node opened by startReusableNode.
            composer.endNode()
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When the body is skipped, the previous output for this item is kept unchanged.
            composer.skipToGroupEnd()
        }
    }
}

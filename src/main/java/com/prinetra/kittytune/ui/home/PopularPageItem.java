/*
 * Renders one page of popular tracks: pageIndex picks a list of tracks from pages, and those
 * tracks are laid out in a 300 dp wide column with 4 dp spacing, one PopularTrackListItem each.
 * Each row gets two click handlers kept in the composition: a PlayPopularTrackAction that plays
 * popularTracks from the row's position counted across all pages, and a ShowTrackOptionsAction for
 * that track. The Column layout node is built inline, so every marker, group and node start must
 * be matched by an end, closed in reverse order.
 */
package com.prinetra.kittytune.ui.home;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import com.prinetra.kittytune.domain.Track;
import com.prinetra.kittytune.ui.player.PlayerViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class PopularPageItem implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    /**
     * One entry per page. The pageIndex from the list selects the page, so a page index past the
     * end throws.
     */
    final List<List<Track>> pages;
    final PlayerViewModel playerViewModel;
    final GenreDetailViewModel viewModel;

    public PopularPageItem(List list, PlayerViewModel playerViewModel, GenreDetailViewModel genreDetailViewModel) {
        this.pages = list;
        this.playerViewModel = playerViewModel;
        this.viewModel = genreDetailViewModel;
    }

    /**
     * Unboxes the arguments and forwards to the int overload; a null Integer throws.
     */
    @Override
    public Unit invoke(LazyItemScope lazyItemScope, Integer num, Composer composer, Integer num2) {
        invoke(lazyItemScope, num.intValue(), composer, num2.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope lazyItemScope, final int pageIndex, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "CN(it)214@10668L26:LazyDsl.kt#428nma");
        int dirty;
        // Records 4 or 2 for the scope and 32 or 16 for pageIndex, unless the caller already set
        // those bits in changed.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(lazyItemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(pageIndex) ? 32 : 16;
        }
        // When the body is skipped, skipToGroupEnd keeps the column from the last composition.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            List<Track> tracks = this.pages.get(pageIndex);
            composer.startReplaceGroup(-987216399);
            ComposerKt.sourceInformation(composer, "CN(pageIndex,trackColumn)*126@5492L951:GenreDetailScreen.kt#kdreb0");
            // Fixed 300 dp width with 4 dp between rows. Rows are aligned to Start in the measure
            // policy below.
            Modifier modifierWidth = SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(300));
            Arrangement.HorizontalOrVertical horizontalOrVertical = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(4));
            ComposerKt.sourceInformationMarkerStart(composer, 1341605231,
                    "CC(Column)N(modifier,verticalArrangement,horizontalAlignment,content)87@4443L61,88@4509L134:Column.kt#2w3rfo");
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(horizontalOrVertical, Alignment.Companion.getStart(), composer, 6);
            ComposerKt.sourceInformationMarkerStart(composer, -1159599143,
                    "CC(Layout)P(!1,2)81@3355L27,84@3521L416:Layout.kt#80mrfh");
            // The composite key hash, the composition locals and the modifier are read before the
            // node is opened. The updater below then writes them onto the node.
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifierWidth);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            ComposerKt.sourceInformationMarkerStart(composer, -553112988,
                    "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp");
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // On first composition the node is created from ComposeUiNode's constructor; on later
            // passes the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Pushes the measure policy, locals, key hash and materialized modifier onto the node,
            // so the column measures with the spaced, start-aligned policy built above.
            Composer nodeComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(nodeComposer, measurePolicy, companion.getSetMeasurePolicy());
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Updater.init_impl_2(nodeComposer, currentCompositeKeyHash, companion.getSetCompositeKeyHash());
            Updater.reconcile_impl(nodeComposer, companion.getApplyOnDeactivatedNodeAssertion());
            Updater.set_impl_2(nodeComposer, materializedModifier, companion.getSetModifier());
            ComposerKt.sourceInformationMarkerStart(composer, 2093002350, "C89@4557L9:Column.kt#2w3rfo");
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            ComposerKt.sourceInformationMarkerStart(composer, 1501896437, "C:GenreDetailScreen.kt#kdreb0");
            composer.startReplaceGroup(2126658626);
            ComposerKt.sourceInformation(composer, "*135@6152L72,136@6286L43,132@5919L452");
            // Walks the page's tracks in order, one row each; an empty page gives an empty column.
            Iterator<Track> it = tracks.iterator();
            int trackIndex = 0;
            while (it.hasNext()) {
                int nextIndex = trackIndex + 1;
                Track track = it.next();
                // trackIndex turns negative only after wrapping past Integer.MAX_VALUE, and that
                // throws here.
                if (trackIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Each page holds five tracks
                int absoluteIndex = (pageIndex * 5) + trackIndex;
                // The current track is read once per row and passed to that row's
                // PopularTrackListItem.
                Track currentTrack = this.playerViewModel.getCurrentTrack();
                ComposerKt.sourceInformationMarkerStart(composer, 63902577, "CC(remember):GenreDetailScreen.kt#9igjgp");
                // With pageIndex 2 and trackIndex 3, absoluteIndex is 13, the start position into
                // popularTracks. The non-short-circuit | runs all three changed calls on every
                // pass, so the slots they read stay in step.
                boolean invalidPlay = composer.changedInstance(this.playerViewModel) | composer.changedInstance(this.viewModel) | composer.changed(absoluteIndex);
                Object rememberedPlay = composer.rememberedValue();
                // Composer.Empty marks a slot never filled, so the action is created on first
                // composition and again whenever an input changed.
                if (invalidPlay || rememberedPlay == Composer.Companion.getEmpty()) {
                    rememberedPlay = new PlayPopularTrackAction(this.playerViewModel, this.viewModel, absoluteIndex);
                    composer.updateRememberedValue(rememberedPlay);
                }
                Function0 onClick = (Function0) rememberedPlay;
                ComposerKt.sourceInformationMarkerEnd(composer);
                ComposerKt.sourceInformationMarkerStart(composer, 63906836, "CC(remember):GenreDetailScreen.kt#9igjgp");
                // The options action is rebuilt only when the player view model or the track
                // instance changes; the page index is not an input.
                boolean invalidOptions = composer.changedInstance(this.playerViewModel) | composer.changedInstance(track);
                Object rememberedOptions = composer.rememberedValue();
                if (invalidOptions || rememberedOptions == Composer.Companion.getEmpty()) {
                    rememberedOptions = new ShowTrackOptionsAction(this.playerViewModel, track);
                    composer.updateRememberedValue(rememberedOptions);
                }
                Function0 onOptionsClick = (Function0) rememberedOptions;
                ComposerKt.sourceInformationMarkerEnd(composer);
                // Each row's two remembered actions sit inside the replace group opened before the
                // loop, so their slots follow the order of the tracks.
                GenreDetailScreenKt.PopularTrackListItem(track, currentTrack, onClick, onOptionsClick, composer, 0);
                trackIndex = nextIndex;
            }
            // Closes in reverse order: first the loop group, then the two content markers, the
            // node, the three layout markers and finally the page's replace group. Adding or
            // dropping a start above needs its matching end here.
            composer.endReplaceGroup();
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerEnd(composer);
            composer.endNode();
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerEnd(composer);
            ComposerKt.sourceInformationMarkerEnd(composer);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Returns early so skipToGroupEnd runs only on the skipped path.
            return;
        }
        composer.skipToGroupEnd();
    }
}

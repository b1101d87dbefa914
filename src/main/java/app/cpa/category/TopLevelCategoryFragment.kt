/*
 * Shows the offers of one category, named in the fragment arguments, as two stacked lists. The
 * primary list holds a featured-offer carousel and the secondary list holds one row per
 * sub-category. Each list is wrapped by a LazyNativeAdAdapter with its own placer settings, and a
 * ConcatAdapter puts the banner-wrapped primary list above the medium-ad-wrapped secondary list.
 * The activity-scoped view model's state is observed per view lifecycle and replaces list contents
 * on success. The ad adapters outlive the view: they are created and loaded in onCreateView and
 * destroyed only in onDestroy.
 */
package app.cpa.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import app.ads.AdTimestamps
import app.ads3.LazyNativeAdAdapter
import app.binding.ListBindingAdapter
import app.cpa.ui.CpaCategoryItem
import app.cpa.ui.CpaOfferCarousel
import app.cpa.ui.ListHandler
import app.cpa.ui.OfferActionHandler
import app.databinding2.ProgressRecyclerBaseBinding
import coroutines.dpToPx
import app.list.decor.SpacingDecoration
import app.network.interceptors.UiState
import utils.showToast
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import easy.launcher.cpa.R
import easy.launcher.cpa.data.api.model.CpaCategory
import easy.launcher.cpa.data.api.model.CpaOffer
import easy.launcher.cpa.ui.fragment.tlc.TopLevelCategoryViewModel
import nativeads.NativeAdBinders
import timber.log.Timber
import ui.items.BlankSpaceItem
import ui.items.LayoutItem

@AndroidEntryPoint
class TopLevelCategoryFragment : BaseHiltFragment(), ListHandler, OfferActionHandler {

    object TopLevelCategoryFragmentFactory {
        fun newInstance(
            categoryName: String,
        ) = TopLevelCategoryFragment().apply {
            // The category name is read back under this key in onViewCreated; without it nothing
            // is observed and the lists stay empty.
            arguments = bundleOf("app_category_name" to categoryName)
        }
    }

    private val topLevelViewModel by activityViewModels<TopLevelCategoryViewModel>()

    private var binding: ProgressRecyclerBaseBinding? = null

    private val primaryItemList = ListBindingAdapter<LayoutItem>(this)

    /**
     * Lazy because getString and requireActivity need an attached fragment, which field
     * initialisation would not have.
     */
    private val bannerAdHolder = lazy {
        LazyNativeAdAdapter(
            binder = NativeAdBinders.forLayout(R.layout.activity_eet_cpa_native_banner).build(),
            adUnitId = getString(R.string.native_banner_cpa_offer),
            activity = requireActivity(),
            adapter = primaryItemList,
            screenName = AdTimestamps.screenName(requireActivity()),
            placerSettingsBlock = AdPlacerDefaultSettings
        )
    }

    private val secondaryItemList = ListBindingAdapter<LayoutItem>(this)

    private val mediumAdHolder = lazy {
        LazyNativeAdAdapter(
            binder = NativeAdBinders.forLayout(R.layout.activity_eet_cpa_native_medium).build(),
            adUnitId = getString(R.string.native_cpa_offers_list),
            activity = requireActivity(),
            adapter = secondaryItemList,
            screenName = AdTimestamps.screenName(requireActivity()),
            placerSettingsBlock = AdPlacerFrequentSettings
        )
    }

    /**
     * With view types not isolated, the two children share ViewHolder types, so an equal view-type
     * id from either child must mean an interchangeable layout.
     */
    internal val concatAdapter by lazy {
        ConcatAdapter(
            ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(false)
                .build()
        ).apply {
            // Added first, so the featured carousel and its banner sit above the sub-category
            // rows.
            addAdapter(bannerAdHolder.value.value)
            addAdapter(mediumAdHolder.value.value)
        }
    }

    /**
     * Views inflated by this fragment take the CPA activity theme, whatever theme the host
     * activity uses.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return LayoutInflater.from(
            ContextThemeWrapper(
                requireActivity(),
                R.style.Theme_EET_Activity_Cpa
            )
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and a
        // recreated view registers a new one.
        arguments?.getString("app_category_name")?.let { appCategoryName ->
            topLevelViewModel.uiState(
                categoryName = appCategoryName
            ).observe(viewLifecycleOwner) { uiState ->
                binding?.progressBar?.isVisible = uiState is UiState.LoadingResource<*>
                if (uiState is UiState.LoadResultSuccess) {
                    // A null or empty featured list leaves the primary list unchanged, so earlier
                    // content stays.
                    uiState.data?.featured?.takeIf(List<*>::isNotEmpty)?.let { featuredOffers ->
                        val carousel = listOf(CpaOfferCarousel(featuredOffers, this@TopLevelCategoryFragment))
                        // The list becomes [spacer, carousel]; with the banner's fixed position 1
                        // the ad lands between them, above the carousel, and the spacer has zero
                        // height.
                        primaryItemList.updateItems(listOf<LayoutItem>(BlankSpaceItem(0.dpToPx())) + carousel)
                    }
                    // Rows follow the map's iteration order, one CpaCategoryItem per entry.
                    uiState.data?.subCategories?.takeIf(Map<*, *>::isNotEmpty)?.let { subCategoryOffers ->
                        val catOfferList = subCategoryOffers.map { (key, value) ->
                            CpaCategoryItem(key, value, this@TopLevelCategoryFragment)
                        }
                        secondaryItemList.updateItems(
                            listOf<LayoutItem>(BlankSpaceItem(0.dpToPx())) + catOfferList
                        )
                    }
                } else if (uiState is UiState.ErrorResource) {
                    // Errors only log and toast, so both lists keep whatever they showed before.
                    Timber.e(uiState.error, "getUiState: ${uiState.error}")
                    requireActivity().showToast(R.string.toast_an_error_occurred)
                }
            }
        }
    }

    /**
     * Forwarded only when the host activity implements ListHandler; otherwise the selection is
     * ignored.
     */
    override fun onCategorySelected(chip: Chip, category: CpaCategory, index: Int) {
        (requireActivity() as? ListHandler)?.onCategorySelected(chip, category, index)
    }

    /**
     * Forwarded only when the host activity implements OfferActionHandler; otherwise the click is
     * ignored.
     */
    override fun onOfferClicked(v: View, cpaOffer: CpaOffer, index: Int) {
        (requireActivity() as? OfferActionHandler)?.onOfferClicked(v, cpaOffer, index)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val local = ProgressRecyclerBaseBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setAdapter(concatAdapter)
            // Spacing around filled native ad positions
            recyclerView.addItemDecoration(
                object : SpacingDecoration(
                    left = 16.dpToPx(),
                    right = 16.dpToPx(),
                    bottom = 16.dpToPx()
                ) {
                    // Pads only positions that a MaxRecyclerAdapter's placer reports as filled
                    // ads; any other position gets no offset.
                    override fun isOffsetPosition(position: Int): Boolean {
                        return concatAdapter.getWrappedAdapterAndPosition(position).let { wrapped ->
                            (wrapped.first as? MaxRecyclerAdapter)?.let { adapter ->
                                adapter.adPlacer.isFilledPosition(wrapped.second)
                            } ?: false
                        }
                    }
                }
            )
            // Spacing below category items
            recyclerView.addItemDecoration(
                object : SpacingDecoration(
                    bottom = 16.dpToPx()
                ) {
                    // The concatenated position is split into child adapter and local position,
                    // and the placer converts that into an index in the underlying list. For
                    // example, with an ad at local position 3, local position 4 maps to list index
                    // 3.
                    override fun isOffsetPosition(position: Int): Boolean {
                        return concatAdapter.getWrappedAdapterAndPosition(position).let {
                            val adapter = it.first as? MaxRecyclerAdapter ?: return@let false
                            // Any ad adapter other than the banner's is treated as wrapping the
                            // secondary list.
                            val list = if (adapter == bannerAdHolder.value.value) primaryItemList else secondaryItemList
                            list.getItem(adapter.adPlacer.getOriginalPosition(it.second)) is CpaCategoryItem
                        }
                    }
                }
            )
        }
        binding = local
        // Ads are requested on every view creation, after the concat adapter has been attached to
        // the RecyclerView.
        bannerAdHolder.value.loadAds()
        mediumAdHolder.value.loadAds()
        return local.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it stops the adapter from keeping the old
        // RecyclerView reachable.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroyed here and not in onDestroyView because the ad adapters are reused across view
        // recreation.
        bannerAdHolder.value.value.destroy()
        mediumAdHolder.value.value.destroy()
    }

    companion object {
        const val PLACEHOLDER_INDEX = 0
    }
}

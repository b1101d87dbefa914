/*
 * Shows a featured-offer carousel above a grid of offers taken from an activity-scoped view model.
 * Each section is wrapped by its own native ad adapter, and both are joined in one ConcatAdapter.
 * Success states from uiState flow through submitOffers into the two ListBindingAdapters, and the
 * ad wrappers place ads among those items. The adapters are lazy and tied to the fragment, so they
 * survive view recreation and are destroyed only in onDestroy. Offer clicks and category picks go
 * to the host activity when it implements the matching handler; otherwise they are handled here.
 */
package easy.launcher.cpa.ui.fragment.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter
import com.google.android.material.chip.Chip
import app.ads.AdTimestamps
import app.ads3.LazyNativeAdAdapter
import app.domain.CombinedFragmentListener
import app.domain.HiltBaseFragment
import app.binding.ListBindingAdapter
import app.cpa.ui.CategoryChipsItem
import app.cpa.ui.CpaOfferCarousel
import app.cpa.ui.LargeCpaOfferItem
import app.cpa.ui.ListHandler
import app.cpa.ui.OfferActionHandler
import app.cpa.ui.SmallCpaOfferItem
import app.databinding2.ProgressListBaseBinding
import app.list.decor.SpacingDecoration
import coroutines.dp
import easy.launcher.cpa.R
import easy.launcher.cpa.data.api.model.CpaCategory
import easy.launcher.cpa.data.api.model.CpaOffer
import easy.launcher.cpa.ui.EetCpaOfferActivity
import ui.items.BlankSpaceItem
import ui.items.LayoutItem
import logging.Logger2
import nativeads.NativeAdBinders
import app.network.interceptors.UiState
import utils.showToast

class ExploreFragment : HiltBaseFragment(), CombinedFragmentListener {

   val viewModel by activityViewModels<ExploreViewModel>()
   var binding: ProgressListBaseBinding? = null

   /**
    * Holds the top section, a zero-height spacer followed by the featured carousel, and is the
    * content behind the banner ad wrapper.
    */
   val offersAdapter: Lazy<ListBindingAdapter<LayoutItem>> = lazy { ListBindingAdapter(this) }

   val nativeBannerAds = lazy {
      LazyNativeAdAdapter(
         requireActivity(), offersAdapter.value,
         NativeAdBinders.forLayout(R.layout.activity_eet_cpa_native_banner).build(),
         getString(R.string.native_banner_cpa_offer),
         AdTimestamps.screenName(requireActivity()),
         { }
      )
   }

   /**
    * Holds the lower section, made of a spacer, the grid offers and the category chips, and is
    * wrapped by the medium native ad adapter.
    */
   val gridAdapter = lazy { ListBindingAdapter<LayoutItem>(this) }

   val nativeMediumAds = lazy {
      LazyNativeAdAdapter(
         requireActivity(), gridAdapter.value,
         NativeAdBinders.forLayout(R.layout.activity_eet_cpa_native_medium).build(),
         getString(R.string.native_cpa_offers_list),
         AdTimestamps.screenName(requireActivity()),
         { }
      )
   }

   /**
    * The banner section is added first so the carousel sits above the grid. Because view types are
    * not isolated, equal view type ids from both sections are treated as the same kind of holder.
    */
   val concatAdapter = lazy {
      val adapter = ConcatAdapter(
         ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build(),
      )

      adapter.addAdapter(nativeBannerAds.value.value)
      adapter.addAdapter(nativeMediumAds.value.value)

      adapter
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      val binding = ProgressListBaseBinding.inflate(inflater, container, false)
      binding.lifecycleOwner = viewLifecycleOwner

      binding.setAdapter(concatAdapter.value)

      val horizontal = 16.dp
      val vertical = 8.dp
      val itemDecoration = object : SpacingDecoration(horizontal, vertical, horizontal, vertical) {
         // Filled ad slots always get spacing. Content items get it unless they are the carousel
         // or the chip row. Positions from an adapter that is not a MaxRecyclerAdapter get none.
         override fun isOffsetPosition(position: Int): Boolean {
            val (adapter, adapterPosition) = concatAdapter.value.getWrappedAdapterAndPosition(position)

            if (adapter !is MaxRecyclerAdapter) return false
            if (adapter.adPlacer.isFilledPosition(adapterPosition)) return true

            // Maps the position inside the ad-placed list back to the index in the plain item
            // list, because ads shift content. For example, with one ad filled at 1, wrapped
            // position 3 maps to content item 2.
            val originalPosition = adapter.adPlacer.getOriginalPosition(adapterPosition)
            // The identity check picks the content list belonging to the wrapper the position came
            // from.
            val offersAdapter = if (adapter === nativeBannerAds.value.value) {
               offersAdapter.value
            } else {
               gridAdapter.value
            }

            val item = offersAdapter.getItem(originalPosition)
            return item is CpaOfferCarousel == false && item is CategoryChipsItem == false
         }
      }
      binding.recyclerView.addItemDecoration(itemDecoration)

      this.binding = binding

      // Ad loading starts each time a view is created, after the adapters are attached to the
      // list.
      nativeBannerAds.value.loadAds()
      nativeMediumAds.value.loadAds()

      return binding.root
   }

   override fun onDestroyView() {
      super.onDestroyView()
      // Only the view binding is released here; the adapters are kept for the next view.
      binding = null
   }

   override fun onDestroy() {
      super.onDestroy()

      // The ad adapters outlive each view, so they are released only when the fragment itself goes
      // away.
      nativeBannerAds.value.value.destroy()
      nativeMediumAds.value.value.destroy()
   }

   /**
    * Every view this fragment inflates, including the binding in onCreateView, uses the CPA theme
    * wrapped around the activity.
    */
   override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
      return LayoutInflater.from(
         ContextThemeWrapper(requireActivity(), R.style.Theme_EET_Activity_Cpa)
      )
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
         Logger2.logger.log("getExploreUiState: loadState=$uiState")

         // The progress indicator shows only for the loading state and hides for success, error or
         // any other state.
         binding?.progress?.isVisible = uiState is UiState.LoadingResource

         if (uiState is UiState.LoadResultSuccess) {
            val uiState = uiState.data

            submitOffers(uiState.featured, uiState.samples)
         } else if (uiState is UiState.ErrorResource) {
            Logger2.logger.error(uiState.error, "getExploreUiState: ${uiState.error}")
            // On error, both lists keep whatever was last submitted.
            requireActivity().showToast(R.string.toast_an_error_occurred)
         }
      }
   }

   fun submitOffers(
      featured: List<CpaOffer>,
      samples: List<ExploreUiState.ExploreSample>,
   ) {
      // An empty featured list leaves the top section unchanged rather than clearing it.
      if (featured.isNotEmpty()) {
         offersAdapter.value.updateItems(
            listOf(
               BlankSpaceItem(0.dp),
               CpaOfferCarousel(featured, this)
            )
         )
      }

      if (samples.isNotEmpty()) {
         // Uses the sample flagged as firstPage, falling back to the first one when none is
         // flagged.
         val sample = samples.find { sample -> sample.firstPage } ?: samples.first()
         val items = buildList {
            // Rows of three alternate between small and large cards. With 7 offers, chunk 0
            // (offers 1-3) is small, chunk 1 (offers 4-6) is large and chunk 2 (offer 7) is small
            // again.
            sample.offers.chunked(3).forEachIndexed { index, offers ->
               val chunkedItems: List<LayoutItem> = offers.map { offer ->
                  if (index % 2 == 0) {
                     SmallCpaOfferItem(offer)
                  } else {
                     LargeCpaOfferItem(offer)
                  }
               }

               add(chunkedItems)
            }
         }.flatten() + CategoryChipsItem(samples, this)

         // The chip row goes after all offers and a spacer goes before them. An empty samples list
         // leaves the grid unchanged.
         gridAdapter.value.updateItems(listOf(BlankSpaceItem(0.dp)) + items)
      }
   }

   override fun onCategorySelected(
      v: Chip,
      category: CpaCategory,
      i: Int,
   ) {
      (requireActivity() as? ListHandler)?.let {
         // A host activity that implements ListHandler takes over, and nothing below runs.
         return it.onCategorySelected(v, category, i)
      }

      (viewModel.uiState.value as? UiState.LoadResultSuccess)?.data?.let { data ->
         val samples = data.samples
         // Sets firstPage on the matching sample and clears it on all others, changing the view
         // model's current data in place before resubmitting. Nothing happens unless the state is
         // a success.
         for (sample in samples) {
            sample.firstPage = sample.category == category
         }

         submitOffers(data.featured, samples)
      }
   }

   override fun onOfferClicked(
      v: View,
      cpaOffer: CpaOffer,
      i: Int,
   ) {
      (requireActivity() as? OfferActionHandler)?.let {
         // A host activity that implements OfferActionHandler takes over, and no activity is
         // started here.
         return it.onOfferClicked(v, cpaOffer, i)
      }

      val activity = requireActivity()
      // Without a handler, the offer opens in its own activity.
      activity.startActivity(EetCpaOfferActivity.IntentFactory.createIntent(activity, cpaOffer))
   }

   companion object {

      const val INITIAL_INDEX = 0
   }
}

/*
 * Shows CPA offers in a list inside this fragment's view, through a binding adapter that is
 * created once per fragment instance. The inflated layout receives that adapter and the view's
 * lifecycle owner, so an adapter that outlives a destroyed view is reattached when the view is
 * rebuilt.
 */
package cpa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.binding.ListBindingAdapter
import app.databinding2.RecyclerBaseBinding
import easy.launcher.cpa.R
import easy.launcher.cpa.ui.vm.CpaOffersViewModel
import ui.items.LayoutItem

class CpaOffersFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so every fragment in that activity that asks for this view
     * model gets the same instance.
     */
    private val model by activityViewModels<CpaOffersViewModel>()
    private val adapter = ListBindingAdapter<LayoutItem>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<RecyclerBaseBinding>(inflater, R.layout.cpa_fragment_top_rated, container, false)
        // Bindings in the layout then observe only while the view exists and stop after the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.adapter = adapter
        return binding.root
    }

}

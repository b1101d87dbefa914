/*
 * Shows the stored barcodes as sections grouped by creation date. Two tabs set the view model's
 * mode to 0 or 1, and the empty-list text for those modes refers to scanned and created codes.
 * Selecting a tab also flags the next list update to scroll to the top. Each emission of the
 * barcodes LiveData is regrouped by its short-format date and passed to the Epoxy controller. A
 * click opens the result activity, and a long click asks for confirmation before deleting through
 * a one-shot liveData.
 */
package app.scanner.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import app.barcode.BarcodeEntity
import app.binding2.MainTabsBinding
import androidx.lifecycle.liveData
import app.activity2.observeOnce
import app.scanner.result.DeleteBarcodeEmitter
import easy.launcher.qrscanner.R
import easy.launcher.qrscanner.ScannerResultActivity
import easy.launcher.qrscanner.ScannerViewModel
import easy.launcher.qrscanner.fragment.main.ScannerRecentsController
import java.text.DateFormat
import java.util.Calendar

/**
 * This fragment shows a list of recently scanned and created barcodes. It is observing the [viewModel] so the contents
 * of the list might change at any time.
 */
class ScannerRecentsFragment : AbstractHiltRecentsFragment(), RecentsItemListener {

    /**
     * This is non-null only between onCreateView and onDestroyView, so every use goes through a
     * safe call.
     */
    private var binding: MainTabsBinding? = null
    val viewModel: ScannerViewModel by viewModels()
    private val recentsController = ScannerRecentsController()

    /**
     * The formatted date is the grouping key. With the SHORT style, codes created at 09:00 and at
     * 23:59 on the same day share one section.
     */
    private val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT)
    /**
     * A tab selection sets this flag and the next barcodes update clears it. Only the first list
     * shown after a tab switch scrolls to the top.
     */
    private var scrollOnNextUpdate = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<MainTabsBinding>(
            inflater, R.layout.qr_fragment_scanner_recents, container, false
        ).apply {
            // Lets the data-bound layout observe LiveData values through this fragment's
            // lifecycle.
            lifecycleOwner = this@ScannerRecentsFragment

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    scrollOnNextUpdate = true
                    // Any other position, or a null tab, leaves the mode unchanged.
                    when (tab?.position) {
                        0 -> viewModel.mutableMode.value = 0
                        1 -> viewModel.mutableMode.value = 1
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })

            with(recyclerView) {
                setController(recentsController)
                setHasFixedSize(true)
                // Gives Epoxy models visibility callbacks as rows scroll in and out of view.
                EpoxyVisibilityTracker().attach(this)
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view tree so the fragment keeps no views once its view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume for
        // the new view.
        viewModel.barcodes.observe(viewLifecycleOwner) { barcodeEntities ->
            val groupedList = mutableMapOf<String, MutableList<BarcodeEntity>>()

            @Suppress("LocalVariableName")
            barcodeEntities.forEach { barcodes ->
                val Calendar = Calendar.getInstance()
                Calendar.timeInMillis = barcodes.createdAt
                val Date = Calendar.time
                val groupKey = dateFormat.format(Date)
                // getOrPut creates a group the first time a key appears. mutableMapOf keeps
                // insertion order, so sections follow the order in which each date's first entity
                // arrives.
                val items = groupedList.getOrPut(groupKey) { mutableListOf() }
                items.add(barcodes)
            }

            // The second argument is this fragment, which implements RecentsItemListener.
            recentsController.setData(groupedList, this)

            if (scrollOnNextUpdate) {
                scrollOnNextUpdate = false

                // The scroll is posted to the list view and runs 50 ms later, not inside this
                // update.
                binding?.recyclerView?.let {
                    it.postDelayed(
                        ScrollToTopRunnable(
                            it
                        ), 50
                    )
                }
            }

            // The empty-state text follows the current mode. For any other value it keeps whatever
            // text it had before.
            when (viewModel.mode.value) {
                0 -> binding?.emptyList?.setText(getString(R.string.qr_empty_list_scanned))
                1 -> binding?.emptyList?.setText(getString(R.string.qr_empty_list_created))
            }
            // Shown only when the new list has no entities at all.
            binding?.emptyList?.root?.visibility = if (barcodeEntities.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onItemClick(view: View, barcodeEntity: BarcodeEntity) {
        // rowId is the id the result activity loads the barcode by.
        ScannerResultActivity.ResultLauncher.start(requireActivity(), barcodeEntity.rowId)
    }

    override fun onItemLongClick(view: View, barcodeEntity: BarcodeEntity) {
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(getString(R.string.scanner_delete_barcode_title))
            .setMessage(getString(R.string.scanner_delete_barcode_messge))
            .setNegativeButton(android.R.string.cancel, DismissClickListener())
            .setPositiveButton(android.R.string.ok) { dialog, _ -> deleteBarcode(dialog, barcodeEntity) }
            .create()
            .show()
    }

    /**
     * The delete dialog's OK (the recents branch of the merged app.ui.DialogClickListener, moved
     * here): deletes the code and toasts once it is gone.
     */
    fun deleteBarcode(dialog: android.content.DialogInterface?, barcode: BarcodeEntity) {
        val me = this
        // The !! throws if the dialog is null. The dialog is dismissed before the delete starts.
        dialog!!.dismiss()

        val model = me.viewModel
        // The liveData builder runs its block only while it has an active observer, so the delete
        // starts when observeOnce subscribes. Tying the observer to the view lifecycle stops it if
        // the view goes away first.
        liveData(block = DeleteBarcodeEmitter(model, barcode))
            .observeOnce(me.viewLifecycleOwner, DeletedToastObserver(me))
    }

    companion object {
        /** The tab shown first: scanned codes. */
        const val DEFAULT_TAB = 0
    }
}

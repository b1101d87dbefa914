/*
 * Shows an Epoxy list of barcode types from which a barcode can be created. In this fragment, the
 * controller's data is set only by PremiumStateCollector, which runs while the view is resumed and
 * the host activity is a PremiumActivity. Clicks on options come back through onOptionClicked.
 */
package app.scanner.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding2.RecyclerBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.prilator.premium.ui.PremiumActivity
import com.prilator.premium.ui.showPremium
import easy.launcher.qrscanner.R
import easy.launcher.qrscanner.ScannerCreateActivity
import easy.launcher.qrscanner.fragment.main.ScannerCreateController
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import logging.AppLogger

/** Fragment containing a list of components to create barcodes. */
class ScannerCreateFragment : AbstractHiltFragment(), BarcodeOptionListener {

	/**
	 * Created with the fragment rather than the view, so it survives view recreation.
	 * PremiumStateCollector reaches it through this public field.
	 */
	val controller: ScannerCreateController = ScannerCreateController()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = DataBindingUtil.inflate<RecyclerBinding>(inflater, R.layout.qr_fragment_scanner_create, container, false)
		.apply {
			setLifecycleOwner(this@ScannerCreateFragment)
			// The controller must be attached here, before onViewCreated starts the collection
			// that calls setData.
			recyclerView.setController(controller)
			recyclerView.setHasFixedSize(true)
		}
		.root

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		AppLogger.log("onViewCreated: savedInstanceState=$savedInstanceState")

		// Runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
		// flowWithLifecycle stops collecting below RESUMED and restarts when RESUMED is reached
		// again.
		viewLifecycleOwner.lifecycleScope.launch {
			// Activities without premium support emit nothing
			val premiumActivity = requireActivity() as? PremiumActivity
			(premiumActivity?.premiumStateFlow ?: emptyFlow())
				.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
				.collect(PremiumStateCollector(this@ScannerCreateFragment))
		}
	}

	/**
	 * Locked options open the premium prompt with fixed source tags. Unlocked ones start
	 * ScannerCreateActivity with the option's BarcodeType under the "type" extra.
	 */
	override fun onOptionClicked(v: View, option: BarcodeTypeOption) {
		if (!option.unlocked) {
			showPremium(v, "create_social", "SOCIAL")
		} else {
			val activity = requireActivity()
			val intent = Intent(activity, ScannerCreateActivity::class.java)
				.putExtra("type", option.type)
			activity.startActivity(intent)
		}
	}
}

/*
 * Turns each emitted premium state into the full list of barcode-type groups for the create screen
 * and hands it to the fragment's controller. The groups are personal, social and utilities, in
 * that order. SMS, phone, email and every utilities option are always unlocked; contact info,
 * calendar event and all social options follow the premium state. Each emission rebuilds the whole
 * list, so the latest state decides what is shown.
 */
package app.scanner.fragment

import app.barcode.BarcodeType
import com.prilator.premium.ui.PremiumActivity.PremiumState
import easy.launcher.qrscanner.R
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class PremiumStateCollector(
	private val fragment: ScannerCreateFragment
) : FlowCollector<PremiumState> {

	override suspend fun emit(value: PremiumState) {
		val premiumState = value
		AppLogger.log("onPremiumStateChanged: premiumState=$premiumState")
		// Only DENIED locks the gated options; any other PremiumState value unlocks them.
		val unlocked = premiumState != PremiumState.DENIED

		with(fragment) {
			// The fragment is passed as the second argument because it implements
			// BarcodeOptionListener. Its onOptionClicked reads each option's unlocked flag to
			// choose between the premium prompt and the create activity.
			controller.setData(
				listOf(
					BarcodeTypeGroup(
						title = getString(R.string.qr_barcode_type_group_personal),
						options = listOf(
							BarcodeTypeOption(
								BarcodeType.SMS,
								true
							),
							BarcodeTypeOption(
								BarcodeType.PHONE,
								true
							),
							BarcodeTypeOption(
								BarcodeType.EMAIL,
								true
							),
							BarcodeTypeOption(
								BarcodeType.CONTACT_INFO,
								unlocked
							),
							BarcodeTypeOption(
								BarcodeType.CALENDAR_EVENT,
								unlocked
							)
						)
					),
					BarcodeTypeGroup(
						title = getString(R.string.qr_barcode_type_group_social),
						options = listOf(
							BarcodeTypeOption(
								BarcodeType.SOCIAL_FACEBOOK,
								unlocked
							),
							BarcodeTypeOption(
								BarcodeType.SOCIAL_INSTAGRAM,
								unlocked
							),
							BarcodeTypeOption(
								BarcodeType.SOCIAL_SNAPCHAT,
								unlocked
							),
							BarcodeTypeOption(
								BarcodeType.SOCIAL_SPOTIFY,
								unlocked
							),
							BarcodeTypeOption(
								BarcodeType.SOCIAL_TELEGRAM,
								unlocked
							),
							BarcodeTypeOption(
								BarcodeType.SOCIAL_TIKTOK,
								unlocked
							),
							BarcodeTypeOption(
								BarcodeType.SOCIAL_TWITTER,
								unlocked
							),
							BarcodeTypeOption(
								BarcodeType.SOCIAL_VIBER,
								unlocked
							),
							BarcodeTypeOption(
								BarcodeType.SOCIAL_WHATSAPP,
								unlocked
							)
						)
					),
					BarcodeTypeGroup(
						title = getString(R.string.qr_barcode_type_group_utilities),
						options = listOf(
							BarcodeTypeOption(
								BarcodeType.URL,
								true
							),
							BarcodeTypeOption(
								BarcodeType.WIFI,
								true
							),
							BarcodeTypeOption(
								BarcodeType.GEO,
								true
							),
							BarcodeTypeOption(
								BarcodeType.TEXT,
								true
							)
						)
					)
				),
				this
			)
		}
	}
}

package app.scanner.fragment

import app.barcode.BarcodeType
import com.prilator.premium.ui.PremiumActivity.PremiumState
import easy.launcher.qrscanner.R
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class PremiumStateCollector(
	private val fragment: ScannerCreateFragment
) : FlowCollector<PremiumState> {

	/**
	 * Runs on every emission while resumed, and rebuilds the whole list each time.
	 */
	override suspend fun emit(value: PremiumState) {
		val premiumState = value
		AppLogger.log("onPremiumStateChanged: premiumState=$premiumState")
		// Every state except DENIED counts as unlocked.
		val unlocked = premiumState != PremiumState.DENIED

		with(fragment) {
			// SMS, phone, email and all utility types are always unlocked. Contact info, calendar
			// events and every social type follow premium. The fragment is passed as the listener
			// for option clicks, which shows premium for locked items.
			controller.setData(
				listOf(
					BarcodeTypeGroup(
						title = getString(R.string.qr_barcode_type_group_personal),
						options = listOf(
							BarcodeTypeOption(
								type = BarcodeType.SMS,
								unlocked = true
							),
							BarcodeTypeOption(
								type = BarcodeType.PHONE,
								unlocked = true
							),
							BarcodeTypeOption(
								type = BarcodeType.EMAIL,
								unlocked = true
							),
							BarcodeTypeOption(
								type = BarcodeType.CONTACT_INFO,
								unlocked = unlocked
							),
							BarcodeTypeOption(
								type = BarcodeType.CALENDAR_EVENT,
								unlocked = unlocked
							)
						)
					),
					BarcodeTypeGroup(
						title = getString(R.string.qr_barcode_type_group_social),
						options = listOf(
							BarcodeTypeOption(
								type = BarcodeType.SOCIAL_FACEBOOK,
								unlocked = unlocked
							),
							BarcodeTypeOption(
								type = BarcodeType.SOCIAL_INSTAGRAM,
								unlocked = unlocked
							),
							BarcodeTypeOption(
								type = BarcodeType.SOCIAL_SNAPCHAT,
								unlocked = unlocked
							),
							BarcodeTypeOption(
								type = BarcodeType.SOCIAL_SPOTIFY,
								unlocked = unlocked
							),
							BarcodeTypeOption(
								type = BarcodeType.SOCIAL_TELEGRAM,
								unlocked = unlocked
							),
							BarcodeTypeOption(
								type = BarcodeType.SOCIAL_TIKTOK,
								unlocked = unlocked
							),
							BarcodeTypeOption(
								type = BarcodeType.SOCIAL_TWITTER,
								unlocked = unlocked
							),
							BarcodeTypeOption(
								type = BarcodeType.SOCIAL_VIBER,
								unlocked = unlocked
							),
							BarcodeTypeOption(
								type = BarcodeType.SOCIAL_WHATSAPP,
								unlocked = unlocked
							)
						)
					),
					BarcodeTypeGroup(
						title = getString(R.string.qr_barcode_type_group_utilities),
						options = listOf(
							BarcodeTypeOption(
								type = BarcodeType.URL,
								unlocked = true
							),
							BarcodeTypeOption(
								type = BarcodeType.WIFI,
								unlocked = true
							),
							BarcodeTypeOption(
								type = BarcodeType.GEO,
								unlocked = true
							),
							BarcodeTypeOption(
								type = BarcodeType.TEXT,
								unlocked = true
							)
						)
					)
				),
				this
			)
		}
	}
}

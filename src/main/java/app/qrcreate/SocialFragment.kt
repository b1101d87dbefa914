/*
 * Hosts a form whose inputs and output both come from a LayoutProvider. onViewCreated adds the
 * provider's input layouts to the root layout, and buildContent hands those same layouts back to
 * the provider to build the link. The barcode type travels through arguments and saved state,
 * while the provider is only ever held in a field.
 */
package app.qrcreate

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.barcode.BarcodeType
import app.binding2.RootLayoutBinding
import app.scanner.result.LayoutProvider
import logging.Logger2
import easy.launcher.qrscanner.view.ContentInputLayout

class SocialFragment : BaseBindingFragment<RootLayoutBinding>() {
    lateinit var type:BarcodeType
    /**
     * Holds the views added in onViewCreated so that buildContent can pass them back to the
     * provider.
     */
    private val addedLayouts = arrayListOf<ContentInputLayout>()
    object Factory{
        // Puts the type in arguments, where onCreate reads it back, and sets helper directly on
        // the new instance.
        fun newInstance(qrType: BarcodeType,helper: LayoutProvider):SocialFragment{
            return SocialFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("type",qrType)
                }
                this.helper = helper
            }
        }

    }
    /**
     * The provider is not put into any Bundle; when it is null, no inputs are added and
     * buildContent returns null.
     */
    var helper:LayoutProvider?=null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("type",type)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments take priority over saved state; if neither holds a BarcodeType, creation fails
        // with IllegalArgumentException.
        this.type = arguments?.getSerializable("type") as? BarcodeType
            ?: savedInstanceState?.getSerializable("type") as? BarcodeType
                    ?: throw IllegalArgumentException("No type provided")
        Logger2.log( "onCreate: type = $type")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helper?.createInputs(
            requireActivity()
        )?.forEach {
            addedLayouts.add(it)
            getBinding().rootLayout.addView(it)
        }
    }

    override fun getBinding() = bindingDelegate.value

    val bindingDelegate = lazy {
        RootLayoutBinding.inflate(layoutInflater)
    }

    override fun buildContent(): String? = helper?.buildLink(requireActivity(), addedLayouts)


}

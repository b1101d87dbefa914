/*
 * Builds a mailto link from a recipient, subject and body form. buildContent runs every check,
 * setting or clearing each field's error, and returns null if any failed. Otherwise the recipient
 * is added as typed, and the subject and body are URL-encoded as query parameters.
 */
package app.qrcreate

import android.view.LayoutInflater
import app.binding2.EmailFormBinding
import app.activity2.StringExt
import java.net.URLEncoder

public class EmailFragment : BaseBindingFragment<EmailFormBinding>() {
    public val bindingDelegate: Lazy<EmailFormBinding> = lazy {
        val layoutInflater: LayoutInflater = this.getLayoutInflater()
        EmailFormBinding.inflate(layoutInflater)
    }

    public override fun getBinding(): EmailFormBinding {
        return this.bindingDelegate.value
    }


    public override fun buildContent(): String? {
        var hasError: Boolean = false
        if (this.getBinding().recipientInput.getText().isBlank()) {
            this.getBinding().recipientInput.setError("Recipient is required")
            hasError = true
        } else {
            this.getBinding().recipientInput.setError(null)
        }

        // This check runs after the blank check and overwrites its error, so the message left on
        // the field comes from the result of isEmailAddress.
        if (!StringExt.isEmailAddress(this.getBinding().recipientInput.getText())) {
            this.getBinding().recipientInput.setError("Invalid email address")
            hasError = true
        } else {
            this.getBinding().recipientInput.setError(null)
        }

        if (this.getBinding().subjectInput.getText().isBlank()) {
            this.getBinding().subjectInput.setError("Subject is required")
            hasError = true
        } else {
            this.getBinding().subjectInput.setError(null)
        }

        if (this.getBinding().bodyInput.getText().isBlank()) {
            this.getBinding().bodyInput.setError("Body is required")
            hasError = true
        } else {
            this.getBinding().bodyInput.setError(null)
        }

        // URLEncoder uses form encoding, where a space becomes +, so each + is replaced with %20;
        // a typed + is already %2B and is left alone. For example Hi there becomes Hi+there and
        // then Hi%20there.
        return if (hasError) {
            null
        } else {
            "MAILTO:" + this.getBinding()
                .recipientInput
                .getText() + "?subject=" + URLEncoder.encode(
                this.getBinding().subjectInput.getText(),
                "UTF-8",
            ).replace("+", "%20") + "&body=" + URLEncoder.encode(
                this.getBinding().bodyInput.getText(),
                "UTF-8",
            ).replace("+", "%20")
        }
    }
}

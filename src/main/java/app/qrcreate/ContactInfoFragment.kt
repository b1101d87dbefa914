package app.qrcreate

import android.util.Patterns
import android.view.LayoutInflater
import app.binding2.ContactFormBinding
import app.activity2.StringExt
import pg.a1_2
import pg.b1_2
import pg.c1_2
import pg.f0_2
import pg.g1_2
import pg.i1_2
import pg.j1_2
import pg.k0_2
import pg.m0_2
import pg.p_2
import java.io.IOException
import java.io.StringWriter
import java.io.UncheckedIOException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Arrays
import java.util.Date
import java.util.Locale

public class ContactInfoFragment() : BaseBindingFragment<ContactFormBinding>() {
    public val bindingDelegate: Lazy<ContactFormBinding> = lazy {
        val layoutInflater: LayoutInflater = this.getLayoutInflater()
        ContactFormBinding.inflate(layoutInflater)
    }

    public override fun getBinding(): ContactFormBinding {
        return this.bindingDelegate.value
    }


    /**
     * Only first name, last name and phone can block the result. Every other field is dropped
     * without an error when blank or invalid.
     */
    public override fun buildContent(): String? {
        var hasError: Boolean = false
        if (this.getBinding().firstNameInput.getText().isBlank()) {
            this.getBinding().firstNameInput.setError("First name is required")
            hasError = true
        } else {
            this.getBinding().firstNameInput.setError(null)
        }

        if (this.getBinding().lastNameInput.getText().isBlank()) {
            this.getBinding().lastNameInput.setError("Last name is required")
            hasError = true
        } else {
            this.getBinding().lastNameInput.setError(null)
        }

        if (this.getBinding().phoneInput.getText().isBlank()) {
            this.getBinding().phoneInput.setError("Phone number is required")
            hasError = true
        } else {
            this.getBinding().phoneInput.setError(null)
        }

        // This check runs after the blank check, so its `setError` replaces the earlier message
        // for the same field.
        if (!StringExt.isPhoneNumber(this.getBinding().phoneInput.getText())) {
            this.getBinding().phoneInput.setError("Invalid phone number")
            hasError = true
        } else {
            this.getBinding().phoneInput.setError(null)
        }

        if (hasError) {
            return null
        } else {
            val vcard: jg.c = jg.c()
            val name: a1_2 = a1_2()
            name.d = this.getBinding().firstNameInput.getText()
            name.c = this.getBinding().lastNameInput.getText()
            vcard.H(a1_2::class.java, name)
            var phone: String? = this.getBinding().phoneInput.getText()
            // The phone is checked again here so a value that failed validation is never written.
            if (phone.isBlank() || !StringExt.isPhoneNumber(phone)) {
                phone = null
            }

            if (phone != null) {
                val phoneProperty: j1_2 = c1_2(phone)
                b1_2(phoneProperty.b)
                    .addAll(listOf<og.i>())
                vcard.a(phoneProperty)
            }

            var workPhone: String? = this.getBinding().phoneWorkInput.getText()
            if (workPhone.isBlank() || !StringExt.isPhoneNumber(workPhone)) {
                workPhone = null
            }

            if (workPhone != null) {
                // The work phone is built like the phone, except that `og.i.c` is added.
                val workPhoneProperty: j1_2 = c1_2(workPhone)
                b1_2(workPhoneProperty.b)
                    .addAll(
                        listOf(
                            og.i.c,
                        ),
                    )
                vcard.a(workPhoneProperty)
            }

            var email: String? = this.getBinding().emailInput.getText()
            if (email.isBlank() || !StringExt.isEmailAddress(email)) {
                email = null
            }

            if (email != null) {
                val emailProperty: j1_2 = pg.q_2(email)
                p_2(emailProperty.b).addAll(listOf<og.b_2>())
                vcard.a(emailProperty)
            }

            var workEmail: String? = this.getBinding().emailWorkInput.getText()
            if (workEmail.isBlank() || !StringExt.isEmailAddress(workEmail)) {
                workEmail = null
            }

            if (workEmail != null) {
                val workEmailProperty: j1_2 = pg.q_2(workEmail)
                // The work email is built like the email, except that `og.b_2.c` is added.
                p_2(workEmailProperty.b)
                    .addAll(
                        listOf(
                            og.b_2.c,
                        ),
                    )
                vcard.a(workEmailProperty)
            }

            var address: String? = this.getBinding().addressInput.getText()
            if (address.isBlank()) {
                address = null
            }

            // City, state, zipcode and country are written only when the street address is
            // non-blank, and they are added without a blank check.
            if (address != null) {
                val addressProperty: pg.b_2 = pg.b_2()
                val streets = addressProperty.e
                // Each list is cleared before adding, so the property holds at most one value per
                // field.
                streets.clear()
                streets.add(address)
                val city = this.getBinding().cityInput.getText()
                val cities = addressProperty.f
                cities.clear()
                if (city != null) {
                    cities.add(city)
                }

                val state = this.getBinding().stateInput.getText()
                val regions = addressProperty.g
                regions.clear()
                if (state != null) {
                    regions.add(state)
                }

                val zipcode = this.getBinding().zipcodeInput.getText()
                val postalCodes = addressProperty.h
                postalCodes.clear()
                if (zipcode != null) {
                    postalCodes.add(zipcode)
                }

                val country = this.getBinding().countrySpinner.getSelection()
                val countries = addressProperty.i
                countries.clear()
                if (country != null) {
                    countries.add(country)
                }

                vcard.a(addressProperty)
            }

            var company: String? = this.getBinding().companyInput.getText()
            if (company.isBlank()) {
                company = null
            }

            if (company != null) {
                val organization: f0_2 = m0_2()
                organization.c.add(company)
                vcard.a(organization)
            }

            var title: String? = this.getBinding().titleInput.getText()
            if (title.isBlank()) {
                title = null
            }

            if (title != null) {
                vcard.a(
                    g1_2(title),
                )
            }

            var website: String? = this.getBinding().websiteInput.getText()
            // The whole text must match `WEB_URL`; otherwise the website is omitted without an
            // error.
            if (website.isBlank() || !Patterns.WEB_URL.matcher(website).matches()) {
                website = null
            }

            if (website != null) {
                vcard.a(
                    i1_2(website),
                )
            }

            var birthday: String? = this.getBinding().birthdayInput.getText()
            if (birthday.isBlank()) {
                birthday = null
            }

            if (birthday != null) {
                // The birthday must be in MM/dd/yyyy format. An unparseable value makes `parse`
                // throw `ParseException` out of `buildContent`.
                val input: SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                val parsedDate: Date = input.parse(birthday)
                // `Date` counts years from 1900 and months from 0. For example, "03/15/1990" gives
                // year 90 + 1900 = 1990 and month 2 + 1 = 3.
                val ld: LocalDate = LocalDate.of(
                    parsedDate.getYear() + 1900,
                    parsedDate.getMonth() + 1,
                    parsedDate.getDate(),
                )
                var birth: pg.f? = null
                if (ld != null) {
                    birth = pg.f(ld)
                }

                vcard.H(pg.f::class.java, birth)
            }

            var notes: String? = this.getBinding().notesInput.getText()
            if (notes.isBlank()) {
                notes = null
            }

            if (notes != null) {
                vcard.a(k0_2(notes))
            }

            // The single vcard is wrapped in a list for `lg.c`, and the output is written into a
            // `StringWriter`.
            val data: List<jg.c> = Arrays.asList(vcard)
            val builder: lg.c = lg.c(data)
            val writer: StringWriter = StringWriter()

            try {
                builder.a(writer)
            } catch (e: IOException) {
                // An `IOException` from writing is rethrown as an `UncheckedIOException`.
                throw UncheckedIOException(e)
            }

            return writer.toString()
        }
    }
}

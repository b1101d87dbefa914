/*
 * Turns a contact form into vCard text with the ez-vcard library. buildContent first checks first
 * name, last name and phone, setting or clearing each field's error, and returns null if any check
 * failed. It then adds one property for each optional field that is non-blank and, for phones,
 * emails and the website, also valid. The street line decides whether a whole address is added. A
 * bad birthday can still end the call with null; otherwise the card is written out through
 * Ezvcard.write into a string.
 */
package app.qrcreate

import android.util.Patterns
import android.view.LayoutInflater
import app.binding2.ContactFormBinding
import app.activity2.StringExt
import ezvcard.Ezvcard
import ezvcard.VCard
import ezvcard.parameter.EmailType
import ezvcard.parameter.TelephoneType
import ezvcard.property.Address
import ezvcard.property.Birthday
import ezvcard.property.Email
import ezvcard.property.Note
import ezvcard.property.Organization
import ezvcard.property.StructuredName
import ezvcard.property.Telephone
import ezvcard.property.Title
import ezvcard.property.Url
import java.io.IOException
import java.io.StringWriter
import java.io.UncheckedIOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Arrays
import java.util.Date
import java.util.Locale

public class ContactInfoFragment() : BaseBindingFragment<ContactFormBinding>() {
    /**
     * Inflated on first access and kept, so the base class's onCreateView and later buildContent
     * calls work on the same views.
     */
    public val bindingDelegate: Lazy<ContactFormBinding> = lazy {
        val layoutInflater: LayoutInflater = this.getLayoutInflater()
        ContactFormBinding.inflate(layoutInflater)
    }

    public override fun getBinding(): ContactFormBinding {
        return this.bindingDelegate.value
    }


    /**
     * Only first name, last name, phone and birthday can block the result. Every other field is dropped
     * without an error when blank or invalid.
     */
    public override fun buildContent(): String? {
        // All four checks run so each failing field shows its error; the phone field is checked
        // twice, and the second check decides which error it keeps.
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

        if (!StringExt.isPhoneNumber(this.getBinding().phoneInput.getText())) {
            this.getBinding().phoneInput.setError("Invalid phone number")
            hasError = true
        } else {
            this.getBinding().phoneInput.setError(null)
        }

        if (hasError) {
            return null
        } else {
            val vcard: VCard = VCard()
            val name: StructuredName = StructuredName()
            name.given = this.getBinding().firstNameInput.getText()
            name.family = this.getBinding().lastNameInput.getText()
            // setProperty replaces any existing StructuredName, while the addProperty calls below
            // append, so the card holds exactly one name.
            vcard.setProperty(StructuredName::class.java, name)
            var phone: String? = this.getBinding().phoneInput.getText()
            if (phone.isNullOrBlank() || !StringExt.isPhoneNumber(phone)) {
                phone = null
            }

            if (phone != null) {
                val phoneProperty: Telephone = Telephone(phone)
                // An empty type list leaves this TEL property with no TYPE parameter, which sets
                // it apart from the work phone below.
                phoneProperty.types
                    .addAll(listOf<TelephoneType>())
                vcard.addProperty(phoneProperty)
            }

            var workPhone: String? = this.getBinding().phoneWorkInput.getText()
            if (workPhone.isNullOrBlank() || !StringExt.isPhoneNumber(workPhone)) {
                workPhone = null
            }

            if (workPhone != null) {
                // The work phone is built like the phone, except that the WORK type is added.
                val workPhoneProperty: Telephone = Telephone(workPhone)
                workPhoneProperty.types
                    .addAll(
                        listOf(
                            TelephoneType.WORK,
                        ),
                    )
                vcard.addProperty(workPhoneProperty)
            }

            var email: String? = this.getBinding().emailInput.getText()
            // An address that fails StringExt.isEmailAddress is dropped without any field error,
            // unlike the required checks above.
            if (email.isNullOrBlank() || !StringExt.isEmailAddress(email)) {
                email = null
            }

            if (email != null) {
                val emailProperty: Email = Email(email)
                emailProperty.types.addAll(listOf<EmailType>())
                vcard.addProperty(emailProperty)
            }

            var workEmail: String? = this.getBinding().emailWorkInput.getText()
            if (workEmail.isNullOrBlank() || !StringExt.isEmailAddress(workEmail)) {
                workEmail = null
            }

            if (workEmail != null) {
                val workEmailProperty: Email = Email(workEmail)
                // The work email is built like the email, except that the WORK type is added.
                workEmailProperty.types
                    .addAll(
                        listOf(
                            EmailType.WORK,
                        ),
                    )
                vcard.addProperty(workEmailProperty)
            }

            var address: String? = this.getBinding().addressInput.getText()
            // Only the street line decides whether an ADR property is written; with a blank
            // street, city, state, zip code and country are ignored even when filled in.
            if (address.isNullOrBlank()) {
                address = null
            }

            if (address != null) {
                val addressProperty: Address = Address()
                val streets = addressProperty.streetAddresses
                // Each list is cleared before the form's value is added, so every address part
                // holds at most one entry.
                streets.clear()
                streets.add(address)
                val city = this.getBinding().cityInput.getText()
                val cities = addressProperty.localities
                cities.clear()
                // Only a null city is skipped, so a blank city is still added as an empty
                // locality; state, zip code and country follow the same rule.
                if (city != null) {
                    cities.add(city)
                }

                val state = this.getBinding().stateInput.getText()
                val regions = addressProperty.regions
                regions.clear()
                if (state != null) {
                    regions.add(state)
                }

                val zipcode = this.getBinding().zipcodeInput.getText()
                val postalCodes = addressProperty.postalCodes
                postalCodes.clear()
                if (zipcode != null) {
                    postalCodes.add(zipcode)
                }

                val country = this.getBinding().countrySpinner.getSelection()
                val countries = addressProperty.countries
                countries.clear()
                if (country != null) {
                    countries.add(country)
                }

                vcard.addProperty(addressProperty)
            }

            var company: String? = this.getBinding().companyInput.getText()
            if (company.isNullOrBlank()) {
                company = null
            }

            if (company != null) {
                // The company becomes the single value of the ORG property; no further units are
                // added.
                val organization: Organization = Organization()
                organization.values.add(company)
                vcard.addProperty(organization)
            }

            var title: String? = this.getBinding().titleInput.getText()
            if (title.isNullOrBlank()) {
                title = null
            }

            if (title != null) {
                vcard.addProperty(
                    Title(title),
                )
            }

            var website: String? = this.getBinding().websiteInput.getText()
            // matches() needs the whole text to fit Patterns.WEB_URL, not just part of it; text
            // that fails is dropped without an error.
            if (website.isNullOrBlank() || !Patterns.WEB_URL.matcher(website).matches()) {
                website = null
            }

            if (website != null) {
                vcard.addProperty(
                    Url(website),
                )
            }

            var birthday: String? = this.getBinding().birthdayInput.getText()
            if (birthday.isNullOrBlank()) {
                birthday = null
            }

            if (birthday != null) {
                // The birthday must be in MM/dd/yyyy format. An unparseable value sets a field
                // error and makes `buildContent` return null.
                val input: SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                val parsedDate: Date = try {
                    input.parse(birthday)
                } catch (e: ParseException) {
                    this.getBinding().birthdayInput.setError("Invalid birthday")
                    // Returning here skips the notes and the serialization, leaving the birthday
                    // error as the only visible cause.
                    return null
                }
                this.getBinding().birthdayInput.setError(null)
                // Date.getYear counts from 1900 and getMonth from 0, so 1900 and 1 are added; for
                // example a stored month of 0 becomes month 1. The day of the month needs no
                // shift.
                val ld: LocalDate = LocalDate.of(
                    parsedDate.getYear() + 1900,
                    parsedDate.getMonth() + 1,
                    parsedDate.getDate(),
                )
                var birth: Birthday? = null
                if (ld != null) {
                    birth = Birthday(ld)
                }

                // setProperty keeps at most one BDAY on the card.
                vcard.setProperty(Birthday::class.java, birth)
            }

            var notes: String? = this.getBinding().notesInput.getText()
            if (notes.isNullOrBlank()) {
                notes = null
            }

            if (notes != null) {
                vcard.addProperty(Note(notes))
            }

            // The single vcard is wrapped in a list for the writer, and the output is written into a
            // `StringWriter`.
            val data: List<VCard> = Arrays.asList(vcard)
            val builder = Ezvcard.write(data)
            val writer: StringWriter = StringWriter()

            // An IOException is wrapped in UncheckedIOException, so it leaves buildContent as an
            // exception instead of a null result.
            try {
                builder.go(writer)
            } catch (e: IOException) {
                throw UncheckedIOException(e)
            }

            // The result is the full vCard text of the single card built above.
            return writer.toString()
        }
    }
}

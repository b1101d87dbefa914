/*
 * Fills the contact form from a barcode's contact. One phone and one email are picked per field by
 * numeric type code, the first address is split by line position, and the first organization,
 * title and URL are taken. Each missing value becomes an empty string, so every field is
 * overwritten.
 */
package app.scanner.result

import app.binding2.ContactFormBinding2
import app.share.model.Barcode

class ResultFieldsBinder(private val result: Barcode) : (ContactFormBinding2) -> Unit {

    override fun invoke(binding: ContactFormBinding2) {
        val viewModel = result.contact!!
        val firstName = viewModel.given.orEmpty()
        binding.firstNameText.setText(firstName)
        val lastName = viewModel.family.orEmpty()
        binding.lastNameText.setText(lastName)
        // The first phone in list order whose type is 2, 1 or 7 fills the main field. No order of
        // preference applies among those codes.
        val phoneNumber = viewModel.phones.firstOrNull { it.type == 2
                || it.type == 1
                || it.type == 7 }?.number.orEmpty()
        binding.phoneText.setText(phoneNumber)
        val workNumber = viewModel.phones.firstOrNull { it.type == 3 }?.number.orEmpty()
        binding.phoneWorkText.setText(workNumber)
        // Emails of type 1 or 3 fill the main field and type 2 fills the work field. Emails of
        // other types are not shown.
        val mail = viewModel.emails.firstOrNull { it.type == 1
                || it.type == 3 }?.address.orEmpty()
        binding.emailText.setText(mail)
        val workMail = viewModel.emails.firstOrNull { it.type == 2 }?.address.orEmpty()
        binding.emailWorkText.setText(workMail)
        // Only the first address is used, with its lines at index 0 to 4 mapped onto street, city,
        // state, zip and country. For a two-line address, state, zip and country stay empty.
        val firstAddress = viewModel.addresses?.firstOrNull()
        val firstStreet = firstAddress?.addressLines?.firstOrNull().orEmpty()
        binding.addressText.setText(firstStreet)
        val city = firstAddress?.addressLines?.getOrNull(1).orEmpty()
        binding.cityText.setText(city)
        val state = firstAddress?.addressLines?.getOrNull(2).orEmpty()
        binding.stateText.setText(state)
        val zip = firstAddress?.addressLines?.getOrNull(3).orEmpty()
        binding.zipCodeText.setText(zip)
        val country = firstAddress?.addressLines?.getOrNull(4).orEmpty()
        binding.countryText.setText(country)
        val company = viewModel.organizations?.firstOrNull().orEmpty()
        binding.companyText.setText(company)
        val title = viewModel.titles?.firstOrNull().orEmpty()
        binding.titleText.setText(title)
        val website = viewModel.urls?.firstOrNull().orEmpty()
        binding.websiteText.setText(website)
        val birthday = viewModel.birthday.orEmpty()
        binding.birthdayText.setText(birthday)
        val notes = viewModel.note.orEmpty()
        binding.notesText.setText(notes)
    }
}

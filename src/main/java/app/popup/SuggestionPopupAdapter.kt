/*
 * Adapter type that binds PopupItem rows, using SuggestionPopup as callbacks.
 */
package app.popup

import app.binding.ListBindingAdapter

class SuggestionPopupAdapter(callbacks: SuggestionPopup) :
  ListBindingAdapter<SuggestionPopup.PopupItem>(callbacks)

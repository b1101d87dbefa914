/*
 * Declares a ViewModel with no members whose constructor takes a Context.
 */
package easy.launcher.data.agenda

import android.content.Context

import androidx.lifecycle.ViewModel

class CalendarAgendaViewModel(context: Context) : ViewModel()

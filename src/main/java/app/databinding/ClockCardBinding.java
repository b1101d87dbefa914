/*
 * Abstract binding for a card that shows two clocks, a title and a subtitle across two card views,
 * with an ActivityStarter and a label string as its bindable values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.actions.ActivityStarter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ClockCardBinding extends ViewDataBinding {

    @Bindable
    public ActivityStarter viewModel;

    @Bindable
    public String label;

    @NonNull
    public final TextClock clockPrimary;

    @NonNull
    public final TextClock clockSecondary;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final MaterialTextView subtitle;

    /**
     * Views must be passed in parameter order: first and second TextClock, title, first card,
     * second card, subtitle. Each one is stored unchanged in its final field.
     */
    public ClockCardBinding(Object obj, View view, TextClock textClock, TextClock textClock2, TextView textView, MaterialCardView materialCardView, MaterialCardView materialCardView2, MaterialTextView materialTextView) {
        super(obj, view, 0);

        this.clockPrimary = textClock;
        this.clockSecondary = textClock2;
        this.title = textView;
        this.card = materialCardView;
        this.secondCard = materialCardView2;
        this.subtitle = materialTextView;
    }
}

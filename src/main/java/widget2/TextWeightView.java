package widget2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.text.TypefaceHolder;

//Base TextView which can take an argument for Typeface weight to setTypeface automatically
public class TextWeightView extends AppCompatTextView {

    public TextWeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //Set the TextView type face of this view when passing a TypefaceHolder integer argument
    public final void setTextWeight(int lookup) {

        // In the layout editor preview, the typeface lookup is skipped and the current typeface
        // stays.
        if(!this.isInEditMode()) {

            this.setTypeface(TypefaceHolder.INSTANCE.getTypeface(lookup));
        }
    }

}

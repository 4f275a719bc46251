package widget2;

import android.content.Context;
import android.util.AttributeSet;

//Plain subclass of TextWeightView with no additional behavior
public class FlexTextView extends TextWeightView {

    public FlexTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}

package widget2;

//Plain subclass of TextWeightView with no additional behavior
public class FlexTextView extends TextWeightView {

}

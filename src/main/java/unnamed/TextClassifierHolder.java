package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

/**
 * Keeps the text classifier session made for one widget (TaskLambda kind 3).
 */
public final class TextClassifierHolder {
    public final Context context;
    public final ClassifierWidgetType widgetType;
    public TextClassifier classifier;

    public TextClassifierHolder(Context context, ClassifierWidgetType widgetType) {
        this.context = context;
        this.widgetType = widgetType;
    }
}

package unnamed;

/**
 * The widget a text classifier session serves; the order gives the widget type string
 * (TaskLambda kind 3).
 */
public enum ClassifierWidgetType {
    EDIT_TEXT,
    TEXT_VIEW
}

package app.category;

/**
 * Data handed to a view that NavigationActivity builds by class; the view, a ViewDataConsumer,
 * decides how to present it.
 */
public interface ViewData {
}

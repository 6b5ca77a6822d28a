/*
 * A single callback through which a ViewData value is handed to an implementer.
 */
package com.valravo.sister.view;

import app.category.ViewData;

public interface ViewDataConsumer {
    void consume(ViewData viewData);
}

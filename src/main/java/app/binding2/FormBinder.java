/*
 * Relays a form submission's four strings and flag to FormHandler in the same order, preceded by
 * the index fixed at construction so a shared handler can tell forms apart.
 */
package app.binding2;

import app.listener.FormListener;

public final class FormBinder implements FormListener {
    final FormHandler handler;
    final int index;

    public FormBinder(FormHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onSubmit(String v1, String v2, String v3, String v4, boolean flag) {
        handler.onFormSubmitted(index, v1, v2, v3, v4, flag);
    }

    public interface FormHandler {
        void onFormSubmitted(int binderIndex, String v1, String v2, String v3, String v4, boolean flag);
    }
}

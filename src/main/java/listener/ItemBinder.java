package listener;

import com.valravo.sister.util.DataSetter;

/**
 * A paging data source that binds each item view itself instead of handing it the item.
 */
public interface ItemBinder {
    void bind(DataSetter view);
}

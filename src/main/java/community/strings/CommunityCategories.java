/*
 * Declares one shared, initially empty list; interface fields are implicitly public, static and
 * final.
 */
package community.strings;

import com.kotlin.community.data.model.response.CommunityCategory;

import java.util.ArrayList;
import java.util.List;

public interface CommunityCategories {
    List<CommunityCategory> categories = new ArrayList<>();
}

/*
 * Checks that FilterTree turns one flat list of navigation and filter entries into the menus of a
 * single list screen. A node helper builds each entry from only the fields the grouping reads, and
 * a shared fixture holds two root screens, their children and a nested set of price options. The
 * tree is built from a ResponseListResult and a screen name. The first test checks which entries
 * it keeps, and in what order and nesting. The second checks what it returns when the screen is
 * unknown or the result carries no data.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyrotor.centalinemacau.data.ResponseListResult;
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The filter menus of a list screen come from one flat response, grouped under the screen's entry. */
public class FilterTreeTest {
    /**
     * Builds an entry from its id, parent id, modular flag, name and sort value, leaving every
     * other field null. The two string fields are built from the id, so they differ between
     * entries.
     */
    private static NavigationAndFilterResponse node(int id, int pid, int modular, String name, Integer sort) {
        return new NavigationAndFilterResponse(id, null, null, null, "k" + id, modular, name, pid, "p" + id, sort, null, null);
    }

    /**
     * Root entries have parent 0. The children of entry 1 split by modular, 0 for a group and 1
     * for a filter. Entry 30 hangs under the other root, so it must never reach the building
     * screen's menus.
     */
    private static final List<NavigationAndFilterResponse> NODES = Arrays.asList(
            node(1, 0, 0, "Building_Cke", 1),
            node(2, 0, 0, "Parking_Cke", 2),
            node(10, 1, 0, "區域", 1),          // a menu of the building list
            node(11, 1, 1, "價錢", 2),          // a filter of the building list
            node(12, 1, 1, "面積", 1),
            node(20, 11, 1, "500萬以上", 3),    // price options, out of order
            node(21, 11, 1, "不限", 1),
            node(22, 11, 1, "300-500萬", 2),
            node(30, 2, 1, "車位", 1));        // another screen's filter

    @Test
    public void groupsAndFiltersComeFromTheScreensEntrySortedAndNested() {
        FilterTree tree = new FilterTree(new ResponseListResult<>(true, null, new ArrayList<>(NODES)), "Building_Cke");

        assertEquals(1, tree.getGroups().size());
        assertEquals("區域", tree.getGroups().get(0).getName());

        List<NavigationAndFilterResponse> filters = tree.getFilters();
        // Filters come out by sort value, not by list order: 面積 (sort 1) comes before 價錢 (sort 2),
        // although 價錢 is listed first.
        assertEquals(Arrays.asList("面積", "價錢"), Arrays.asList(filters.get(0).getName(), filters.get(1).getName()));
        List<NavigationAndFilterResponse> prices = filters.get(1).getChildList();
        // The options under 價錢 are sorted the same way: sort 1, 2 and 3 give ids 21, 22, 20.
        assertEquals(Arrays.asList(21, 22, 20), Arrays.asList(prices.get(0).getId(), prices.get(1).getId(), prices.get(2).getId()));
        // A filter with no children gets an empty child list rather than null.
        assertTrue(filters.get(0).getChildList().isEmpty());
    }

    @Test
    public void anUnknownScreenOrNoDataGivesNoMenus() {
        FilterTree unknown = new FilterTree(new ResponseListResult<>(true, null, new ArrayList<>(NODES)), "Shops_Cke");
        assertTrue(unknown.getGroups().isEmpty());
        assertTrue(unknown.getFilters().isEmpty());

        FilterTree empty = new FilterTree(new ResponseListResult<NavigationAndFilterResponse>(false, "error", null), "Building_Cke");
        // A failed result gives null lists, while a screen name with no matching entry gives empty
        // ones.
        assertEquals(null, empty.getGroups());
        assertEquals(null, empty.getFilters());
    }
}

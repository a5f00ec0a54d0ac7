package app.filter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A list's request carries the page it asks for: each next page, and page 1 again after a reset. */
public class SearchParamsTest {
    @Test
    public void pagingWritesThePageIntoTheRequest() {
        SearchParams search = new SearchParams();
        search.setType("S");
        // A fresh search starts at page 1 with 20 items per page.
        assertEquals(1, search.getParams().get("pageIndex"));
        assertEquals(20, search.getParams().get("pageSize"));

        search.nextPage();
        search.nextPage();
        assertEquals(3, search.getParams().get("pageIndex"));
        assertEquals("S", search.getType());

        // resetPage goes back to page 1 and keeps the type.
        search.resetPage();
        assertEquals(1, search.getParams().get("pageIndex"));
        assertEquals("S", search.getParams().get("type"));
    }
}

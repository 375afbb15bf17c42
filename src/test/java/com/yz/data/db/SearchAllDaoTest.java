/*
 * Checks the search history store through its static calls: three adds with one repeated, one
 * read, then one clear, all in one test.
 */
package com.yz.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yz.data.bean.SearchAllBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The search history: add, list newest first, clear. */
@RunWith(RobolectricTestRunner.class)
public class SearchAllDaoTest {

    private static SearchAllBean bean(String type, String id, String name) {
        SearchAllBean bean = new SearchAllBean();
        bean.setType(type);
        bean.setSearch_id(id);
        bean.setName(name);
        return bean;
    }

    @Test
    public void addListAndClear() {
        SearchAllDao.addSearch(bean("3", "d1", "王师傅"));
        SearchAllDao.addSearch(bean("2", "c1", "粤B12345"));
        // Adding the same type and id again must not make a second entry; the test expects it to
        // move to the front instead, so the list holds two items with 王师傅 first.
        SearchAllDao.addSearch(bean("3", "d1", "王师傅"));

        List<SearchAllBean> history = SearchAllDao.getSearchAllBeans();
        assertEquals(2, history.size());
        assertEquals("王师傅", history.get(0).getName());
        assertEquals("粤B12345", history.get(1).getName());

        SearchAllDao.delAllSearch();
        assertTrue(SearchAllDao.getSearchAllBeans().isEmpty());
    }
}

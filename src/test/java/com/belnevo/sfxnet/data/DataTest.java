package com.belnevo.sfxnet.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Data.DataRow;
import com.belnevo.sfxnet.System.Data.DataView;
import com.belnevo.sfxnet.System.Text.RegularExpressions.MatchCollection;
import com.belnevo.sfxnet.internal.DataTable;
import com.belnevo.sfxnet.internal.Match;
import com.belnevo.sfxnet.internal.TypeMapper;

import org.junit.Test;

public class DataTest {

	@Test
	public void dataTableViewAndMatchCollectionGiveTheirDefinedValues() {
		DataTable table = new DataTable();
		table.setTableName("t");
		assertNull(table.getTableName());
		assertNull(table.getRows());

		DataView view = new DataView();
		assertEquals(0, view.add3(table));
		assertEquals(0, view.getCount());
		assertEquals(-1, view.indexOf(table));

		Match first = new Match();
		Match second = new Match();
		MatchCollection matches = new MatchCollection(new Match[] { first, second });
		assertEquals(2, matches.getCount());
		IEnumerator e = matches.getEnumerator();
		assertTrue(e.moveNext());
		assertSame(first, e.getCurrent());
		assertTrue(e.moveNext());
		assertSame(second, e.getCurrent());
		assertFalse(e.moveNext());
	}

	@Test
	public void dataRowResolverMapsTheApiWrapper() {
		DataRow row = new DataRow();
		assertSame(com.belnevo.DataRow.class, TypeMapper.toApiType(DataRow.class));
		Object api = DataRow.Resolver.getAPIObject(row);
		assertTrue(api instanceof com.belnevo.DataRow);
		assertSame(row, DataRow.Resolver.getNETObject(api));
	}
}

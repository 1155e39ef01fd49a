/*
 * Checks that TypeMapper maps the wrapper DataRow class to the API DataRow class, and that the
 * Resolver turns a wrapper row into an API object and back into the same wrapper instance.
 */
package com.belnevo.sfxnet.data;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belnevo.sfxnet.System.Data.DataRow;
import com.belnevo.sfxnet.internal.TypeMapper;

import org.junit.Test;

public class DataTest {

	@Test
	public void dataRowResolverMapsTheApiWrapper() {
		DataRow row = new DataRow();
		assertSame(com.belnevo.DataRow.class, TypeMapper.toApiType(DataRow.class));
		Object api = DataRow.Resolver.getAPIObject(row);
		assertTrue(api instanceof com.belnevo.DataRow);
		assertSame(row, DataRow.Resolver.getNETObject(api));
	}
}

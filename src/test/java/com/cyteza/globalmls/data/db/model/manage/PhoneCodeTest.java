package com.cyteza.globalmls.data.db.model.manage;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneCodeTest {

    @Test
    public void populateDataPairsTheThreeArraysByPosition() {
        Context context = RuntimeEnvironment.getApplication();
        PhoneCode[] codes = PhoneCode.populateData(context);

        assertEquals(context.getResources().getStringArray(com.cyteza.globalmls.R.array.CountryName).length, codes.length);
        assertEquals("México", codes[0].getCountry());
        assertEquals("52", codes[0].getCode());
        assertEquals("MX", codes[0].getIso());
    }
}

/*
 * Beacon update listener that hands each config list, with the a instance given at construction,
 * to a static method of a.
 */
package com.alibaba.sdk.android.push.a;

import com.alibaba.sdk.android.beacon.Beacon;

import java.util.List;

final class b implements Beacon.OnUpdateListener
{

    b(a outer)
    {
        this.outer = outer;
    }

    @Override
    public final void onUpdate(List<Beacon.Config> list)
    {
        a.access$2000(outer, list);
    }

    final a outer;
}

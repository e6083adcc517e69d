// Stand-in for the uzmap engine's WeChat module: only the callback that JS sets for mini-program launches.
package com.uzmap.pkg.uzmodules.uzWx;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

public class UzWx {

    public static UZModuleContext miniToApp;
}

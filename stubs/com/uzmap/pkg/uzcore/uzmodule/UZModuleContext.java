// Stand-in for the uzmap app engine's UZModuleContext: the engine hands one in for each JS call and
// passes what success gets to that call's JS callback.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONObject;

public abstract class UZModuleContext {

    public abstract void success(JSONObject ret, boolean delete);
}

/*
 * Holds one position's settings fields and its load status, and links the agent that serves it
 * back to ADManager. The agent moves the status with the setStatus methods: only a successful load
 * makes isReady true, and a close both marks the position closed and asks ADManager to load it
 * again. openSuccess and openFail turn the agent's show outcome into the 0 or 1 that ADManager
 * reports.
 */
package com.norneVio;

import android.util.Log;

import org.json.JSONObject;

/**
 * One ad position from the ad settings, kept for the life of the program. Ready means its last
 * load succeeded. A close makes ADManager load it again.
 */
public class ADParam {
    public static final String TYPE_PLAQUE = "plaque";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_BANNER = "banner";

    private static final int STATUS_LOADING = 0;
    private static final int STATUS_LOAD_SUCCESS = 1;
    private static final int STATUS_LOAD_FAIL = 2;
    private static final int STATUS_OPENED = 3;
    private static final int STATUS_CLOSED = 4;

    /**
     * Shared by all positions: each new ADParam takes the next number, starting at 1, and a
     * repeated ADManager.init keeps counting rather than restarting.
     */
    private static int nextId = 1;

    private final int id = nextId++;
    private final String name;
    private final String type;
    private final String agentName;
    private final String code;
    private final JSONObject params;
    /**
     * A new position is not ready until its agent reports a successful load.
     */
    private int status = STATUS_LOADING;

    public ADParam(String name, String type, String agentName, String code, JSONObject params) {
        this.name = name;
        this.type = type;
        this.agentName = agentName;
        this.code = code;
        this.params = params;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getCode() {
        return code;
    }

    /**
     * The position's parameter, "" when it has none under this key.
     */
    public String getParam(String key) {
        return params.optString(key);
    }

    public boolean isReady() {
        // Opened, closed, failed and loading all read as not ready, so an ad that has been shown
        // must load again before isReady is true.
        return status == STATUS_LOAD_SUCCESS;
    }

    public void setStatusLoadSuccess() {
        status = STATUS_LOAD_SUCCESS;
    }

    public void setStatusLoadFail() {
        status = STATUS_LOAD_FAIL;
    }

    public void setStatusOpened() {
        status = STATUS_OPENED;
    }

    public void setStatusClosed() {
        status = STATUS_CLOSED;
        // The reload runs after the status change, so the position stays not ready until that load
        // reports success.
        ADManager.getInstance().loadAD(this);
    }

    public void openSuccess() {
        ADManager.getInstance().onOpenResult(this, 0);
    }

    public void openFail() {
        ADManager.getInstance().onOpenResult(this, 1);
    }

    public void onClicked() {
        Log.i("ADParam", "clicked " + name);
    }
}

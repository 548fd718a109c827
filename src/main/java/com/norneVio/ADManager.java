/*
 * Turns the ad settings JSON in the app's assets into named positions and a set of network agents,
 * then routes each open, close and ready check from JS to the agent that a position names,
 * choosing the call by the position's type. init must come first, because it fills the three maps
 * and the listener that the other methods read. Loading is driven by the agents: each one calls
 * onInitFinish when its network is up, which passes it its account and loads every position that
 * names it. Later reloads come from ADParam after a close, and the activity's lifecycle is passed
 * to each registered agent.
 */
package com.norneVio;

import android.app.Activity;
import android.util.Log;

import com.evtevel.tj.TJNative;
import com.norneVio.ADAgents.IronSourceAgent;
import com.norneVio.ADAgents.MVOverSeaAgent;
import com.norneVio.ADAgents.UnityAgent;
import com.norneVio.ADAgents.VungleAgent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * The ad core: reads the ad settings, inits the agents that they name, loads each position
 * through its agent and opens or closes it by name. Open results go to the listener that the
 * start sets; ad statistics go to TJNative.
 */
public class ADManager {
    private static final String TAG = "ADManager";
    private static final String SETTINGS = "ADConfig.json";
    /**
     * Indexed by onADTJ's action code, so action 1 names the event "ad_show".
     */
    private static final String[] ACTIONS = {"load", "show", "click"};
    /**
     * Created by the first getInstance call and shared by every caller after that, including
     * ADParam and BaseADAgent.
     */
    private static ADManager instance;

    /**
     * Receives each open's result: 0 when it opened, 1 when it failed.
     */
    public interface OpenResultListener {
        void onOpenResult(int result);
    }

    /**
     * Only agents that have an account in the settings are kept here, in the order of the array in
     * init, which is also the order in which lifecycle calls reach them.
     */
    private final Map<String, BaseADAgent> agents = new LinkedHashMap<>();
    /**
     * One account per agent name, read back by onInitFinish.
     */
    private final Map<String, ADSourceParam> sources = new LinkedHashMap<>();
    /**
     * Positions by name, in settings order, which is the order in which onInitFinish loads them.
     */
    private final Map<String, ADParam> positions = new LinkedHashMap<>();
    private OpenResultListener openResultListener;

    public static ADManager getInstance() {
        if (instance == null) {
            instance = new ADManager();
        }
        return instance;
    }

    public void init(Activity activity, OpenResultListener listener) {
        openResultListener = listener;
        // A second init, such as one from a recreated activity, starts over: old positions are
        // dropped and the new ADParam objects begin in the loading state.
        agents.clear();
        sources.clear();
        positions.clear();
        JSONObject settings;
        try (InputStream in = activity.getAssets().open(SETTINGS)) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one string; an empty file makes next() throw, and the catch turns that into
            // IllegalStateException.
            settings = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            throw new IllegalStateException("ad settings " + SETTINGS + " unreadable", e);
        }
        // A field missing from an entry becomes "" through optString, and missing params become an
        // empty object, so getParam answers "" rather than failing; a later entry with the same
        // name replaces the earlier one.
        JSONArray list = settings.optJSONArray("positions");
        for (int i = 0; i < list.length(); i++) {
            JSONObject p = list.optJSONObject(i);
            JSONObject params = p.optJSONObject("params");
            positions.put(p.optString("name"), new ADParam(p.optString("name"), p.optString("type"),
                    p.optString("agent"), p.optString("code"), params == null ? new JSONObject() : params));
        }
        JSONObject accounts = settings.optJSONObject("agents");
        // An agent is registered only if the agents object has an entry under its own name; its
        // account and map entry are stored before agent.init, so an agent that calls onInitFinish
        // from inside init still finds its account.
        BaseADAgent[] all = {new IronSourceAgent(), new MVOverSeaAgent(), new UnityAgent(), new VungleAgent()};
        for (BaseADAgent agent : all) {
            JSONObject account = accounts.optJSONObject(agent.getAgentName());
            if (account != null) {
                sources.put(agent.getAgentName(), new ADSourceParam(account.optString("appId"), account.optString("appKey")));
                agents.put(agent.getAgentName(), agent);
                agent.init(activity);
            }
        }
    }

    /**
     * Reached through BaseADAgent.onInitFinish once an agent has started; it loads every position
     * whose agent name matches, so a position naming an agent without an account is never loaded
     * here.
     */
    void onInitFinish(BaseADAgent agent) {
        Log.i(TAG, "agent ready: " + agent.getAgentName());
        agent.loadAdSource(sources.get(agent.getAgentName()));
        for (ADParam param : positions.values()) {
            if (param.getAgentName().equals(agent.getAgentName())) {
                loadAD(param);
            }
        }
    }

    /**
     * Also called by ADParam.setStatusClosed to reload after a close; a type other than plaque,
     * video or banner is left unloaded.
     */
    void loadAD(ADParam param) {
        BaseADAgent agent = agents.get(param.getAgentName());
        switch (param.getType()) {
            case ADParam.TYPE_PLAQUE:
                agent.loadIntersitial(param);
                break;
            case ADParam.TYPE_VIDEO:
                agent.loadVideo(param);
                break;
            case ADParam.TYPE_BANNER:
                agent.loadBanner(param);
                break;
            default:
                break;
        }
    }

    /**
     * An unknown name reads as not ready rather than failing.
     */
    public boolean isAdReady(String name) {
        ADParam param = positions.get(name);
        return param != null && param.isReady();
    }

    /**
     * An unknown name is ignored, so JS then gets no open result at all.
     */
    public void openAd(String name) {
        ADParam param = positions.get(name);
        if (param == null) {
            return;
        }
        BaseADAgent agent = agents.get(param.getAgentName());
        switch (param.getType()) {
            case ADParam.TYPE_PLAQUE:
                agent.openIntersitial(param);
                break;
            case ADParam.TYPE_VIDEO:
                agent.openVideo(param);
                break;
            case ADParam.TYPE_BANNER:
                agent.openBanner(param);
                break;
            default:
                break;
        }
    }

    /**
     * Same lookup and dispatch as openAd; for banners, the base agent's close does nothing unless
     * the agent overrides it.
     */
    public void closeAd(String name) {
        ADParam param = positions.get(name);
        if (param == null) {
            return;
        }
        BaseADAgent agent = agents.get(param.getAgentName());
        switch (param.getType()) {
            case ADParam.TYPE_PLAQUE:
                agent.closeIntersitial(param);
                break;
            case ADParam.TYPE_VIDEO:
                agent.closeVideo(param);
                break;
            case ADParam.TYPE_BANNER:
                agent.closeBanner(param);
                break;
            default:
                break;
        }
    }

    /**
     * The position's parameter under key, "" when the position or the parameter is absent.
     */
    public String getAdPositionParam(String name, String key) {
        ADParam param = positions.get(name);
        return param == null ? "" : param.getParam(key);
    }

    /**
     * ADParam.openSuccess passes 0 and openFail passes 1, and that value reaches the listener
     * given to init unchanged.
     */
    void onOpenResult(ADParam param, int result) {
        Log.i(TAG, "open " + param.getName() + " result=" + result);
        openResultListener.onOpenResult(result);
    }

    /**
     * One ad statistic. action: 0 load, 1 show, 2 click; result: 1 success, 0 failure.
     */
    public void onADTJ(ADParam param, int action, int result) {
        // Example: action 1 and result 1 for position plaque of agent irons gives
        // TJNative.event("ad_show", "plaque,irons,success"); any result but 1 writes fail, and an
        // action outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        TJNative.event("ad_" + ACTIONS[action], param.getName() + "," + param.getAgentName() + ","
                + (result == 1 ? "success" : "fail"));
    }

    /**
     * Lifecycle calls go only to registered agents, in registration order.
     */
    public void onResume(Activity activity) {
        for (BaseADAgent agent : agents.values()) {
            agent.onResume(activity);
        }
    }

    public void onPause(Activity activity) {
        for (BaseADAgent agent : agents.values()) {
            agent.onPause(activity);
        }
    }

    public void onDestroy(Activity activity) {
        for (BaseADAgent agent : agents.values()) {
            agent.onDestroy(activity);
        }
    }
}

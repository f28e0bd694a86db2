package com.raldadex.commonui.event;

import com.raldadex.commonui.eventbus.IEvent;

/**
 * The event screens send each other over the bus. routerValue names the screen (or topic) the
 * event is about, type says what happened; id, state, target and result carry the details.
 */
public class ActivityEvent implements IEvent {
    private String routerValue;
    private int type;
    private String id;
    private int state;
    private String target;
    private Object result;

    public String getRouterValue() {
        return routerValue;
    }

    public ActivityEvent setRouterValue(String routerValue) {
        this.routerValue = routerValue;
        return this;
    }

    public int getType() {
        return type;
    }

    public ActivityEvent setType(int type) {
        this.type = type;
        return this;
    }

    public String getId() {
        return id;
    }

    public ActivityEvent setId(String id) {
        this.id = id;
        return this;
    }

    public int getState() {
        return state;
    }

    public ActivityEvent setState(int state) {
        this.state = state;
        return this;
    }

    public String getTarget() {
        return target;
    }

    public ActivityEvent setTarget(String target) {
        this.target = target;
        return this;
    }

    public Object getResult() {
        return result;
    }

    public ActivityEvent setResult(Object result) {
        this.result = result;
        return this;
    }
}

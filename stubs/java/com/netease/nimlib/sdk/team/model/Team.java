// Stand-in for the IM SDK's com.netease.nimlib.sdk.team.model.Team: a group kept by the local IM stand-in.
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

/**
 * The SDK's Team is an interface; this stub is a class built by its constructor.
 */
public class Team implements Serializable {
    private final String id;
    private String name;
    private String creator;
    private String extServer;

    public Team(String id, String name, String creator, String extServer) {
        this.id = id;
        this.name = name;
        this.creator = creator;
        this.extServer = extServer;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreator() {
        return creator;
    }

    public String getExtServer() {
        return extServer;
    }

    public void setExtServer(String extServer) {
        this.extServer = extServer;
    }
}

// Stand-in for com.amazonaws.regions.Regions of the AWS Android SDK (aws-android-sdk-core, not
// served by the registry). Only the region the code names, with its name as the SDK spells it.
package com.amazonaws.regions;

public enum Regions {
    US_WEST_2("us-west-2");

    private final String name;

    Regions(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

/*
 * Holds six run values as strings, each starting as "-", readable one by one or by zero-based
 * position.
 */
package com.midalio.model;

public class JsonScore {
    String run1="-";
    String run2="-";
    String run3="-";
    String run4="-";
    String run5="-";
    String run6="-";
    String[] runs=new String[6];

    public String getRun1() {
        return run1;
    }

    public String getRun2() {
        return run2;
    }

    public String getRun3() {
        return run3;
    }

    public String getRun4() {
        return run4;
    }

    public String getRun5() {
        return run5;
    }

    public String getRun6() {
        return run6;
    }
    /**
     * Maps positions 0 through 5 to run1 through run6; any other value, such as 6 or -1, returns
     * "-" instead of throwing.
     */
    public String getRuns(int position){
        if (position==0){
            return run1;
        }else if (position==1){
            return run2;
        }else if (position==2){
            return run3;
        }else if (position==3){
            return run4;
        }else if (position==4){
            return run5;
        }else if (position==5){
            return run6;
        }else {
            return "-";
        }

    }
}

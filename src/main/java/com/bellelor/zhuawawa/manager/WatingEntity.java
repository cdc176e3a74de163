/*
 * Holds a Probability string and an EnterGameQueue int both at the top level and inside a nested
 * RecordBean under data, matching the sample shape above. The two copies are independent fields,
 * so setting one never changes the other.
 */
package com.bellelor.zhuawawa.manager;

public class WatingEntity extends EntityBase {

    /**
     * data : {"Probability":"98%","EnterGameQueue":1}
     * Probability : 98%
     * EnterGameQueue : 1
     */

    private RecordBean data;
    /**
     * These top-level copies keep their defaults unless set directly, even when data holds values
     * under the same names.
     */
    private String Probability;
    private int EnterGameQueue;

    /**
     * Null until setData is called.
     */
    public RecordBean getData() {
        return data;
    }

    public void setData(RecordBean data) {
        this.data = data;
    }

    public String getProbability() {
        return Probability;
    }

    public void setProbability(String Probability) {
        this.Probability = Probability;
    }

    public int getEnterGameQueue() {
        return EnterGameQueue;
    }

    public void setEnterGameQueue(int EnterGameQueue) {
        this.EnterGameQueue = EnterGameQueue;
    }

    /**
     * Static nested bean with the same two fields as the outer class, so it can be built on its
     * own.
     */
    public static class RecordBean {
        /**
         * Probability : 98%
         * EnterGameQueue : 1
         */

        private String Probability;
        private int EnterGameQueue;

        public String getProbability() {
            return Probability;
        }

        public void setProbability(String Probability) {
            this.Probability = Probability;
        }

        public int getEnterGameQueue() {
            return EnterGameQueue;
        }

        public void setEnterGameQueue(int EnterGameQueue) {
            this.EnterGameQueue = EnterGameQueue;
        }
    }
}

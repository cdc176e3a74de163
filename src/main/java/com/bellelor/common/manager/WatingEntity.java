/*
 * Carries a Probability string and an EnterGameQueue int both at top level and again inside a
 * nested RecordBean under data. The two copies are separate fields, so setting one never changes
 * the other, and callers must know which level a given response fills.
 */
package com.bellelor.common.manager;

public class WatingEntity extends EntityBase {
    private String Probability;
    private int EnterGameQueue;
    /**
     * Null until setData is called; the top-level getters never look into it.
     */
    private RecordBean data;


    public RecordBean getData() {
        return data;
    }

    public void setData(RecordBean data) {
        this.data = data;
    }

    public String getProbability() {
        return Probability;
    }

    public void setProbability(String probability) {
        Probability = probability;
    }

    public int getEnterGameQueue() {
        return EnterGameQueue;
    }

    public void setEnterGameQueue(int enterGameQueue) {
        EnterGameQueue = enterGameQueue;
    }

    public static class RecordBean {
        private String Probability;
        private int EnterGameQueue;

        public String getProbability() {
            return Probability;
        }

        public void setProbability(String probability) {
            Probability = probability;
        }

        public int getEnterGameQueue() {
            return EnterGameQueue;
        }

        public void setEnterGameQueue(int enterGameQueue) {
            EnterGameQueue = enterGameQueue;
        }
    }
}

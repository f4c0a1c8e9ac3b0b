package f1;

/** Stand-in for the engine's Input: a(processor) = setInputProcessor; the backend hands touches to it. */
public class k_2 {
    private n_2 processor;

    public void a(n_2 processor) {
        this.processor = processor;
    }

    public n_2 getInputProcessor() {
        return processor;
    }
}

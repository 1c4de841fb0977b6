/*
 * Measures elapsed time across pause and resume cycles, reading ticks from an injectable
 * TimeSource and moving between STOP, PAUSE and RUNNING. start folds the time so far into
 * accumulatedTime and restarts from now, pause records the current tick, and reset or stop zero
 * every counter.
 */
package com.welvorix.bootleg;

public class Director {
  private TimeSource defaultTimeSource = new SystemTimeSource(this);

  private State state;
  private TimeSource timeSource;
  private long accumulatedTime;
  private long pauseTick;
  private long startTick;

  public Director() {
    timeSource = defaultTimeSource;
    reset();
  }

  public Director(TimeSource timeSource) {
    this.timeSource = timeSource;
    reset();
  }

  public void start() {
    if (state == State.STOP || state == State.PAUSE) {
      // From PAUSE this carries over the paused span: started at 100, paused at 150 and restarted
      // at 200 gives accumulatedTime 50, so at 230 elapsed reads 80.
      accumulatedTime = getElapsedTime();
      pauseTick = 0;
      startTick = timeSource.now();
      state = State.RUNNING;
    }
  }

  public void pause() {
    if (state == State.RUNNING) {
      state = State.PAUSE;
      pauseTick = timeSource.now();
    }
  }

  public void reset() {
    state = State.STOP;
    startTick = 0;
    pauseTick = 0;
    accumulatedTime = 0;
  }

  public long getElapsedTime() {
    if (state == State.STOP || state == State.PAUSE) {
      return pauseTick - startTick + accumulatedTime;
    } else {
      return timeSource.now() - startTick + accumulatedTime;
    }
  }

  public boolean isRunning() {
    return state == State.RUNNING;
  }

  public void stop() {
    if (state == State.RUNNING || state == State.PAUSE) {
      reset();
    }
  }

  public enum State {
    STOP,
    PAUSE,
    RUNNING
  }
}

/*
 * Supplies an idle animation time through a delegating default getter.
 */
package lannerix.sl.epicfight.interfaces.phases;

public interface IAfkEpicFightState {
   int idleAnimationTime();
   
   default int getIdleAnimationTime() {
      return idleAnimationTime();
   }
}

/*
 * Shared base for the game's levels. A subclass's loadMain fills these fields with a scene,
 * physics world, truck, box store, controller and finish line, then calls CheckFinish, which makes
 * the camera follow the truck and watches for the finish. When the truck reaches it, the box count
 * decides win or loss, and three seconds later ClearScene does the rest. On a win it scores stars
 * and unlocks the next level, and in both cases it drops the level's references and hands back to
 * Main. The done, finished and doneWonlost flags keep each of these stages from running more than
 * once.
 */
package com.welritro;

import java.util.Timer;
import java.util.TimerTask;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.svg.SVGDoc;

abstract public class Level
{
	
	/**
	 * done guards the won/lost display and doneWonlost guards ClearScene; subclasses reset both in
	 * loadMain so a replayed level can finish again.
	 */
	public boolean done=false,doneWonlost=false;
	public Main base;
	public MenuTextures menuTextures;
	public SVGDoc mSVGDoc;
	public int currentLevel,prize1,prize2,prize3;
	public Stocare stock;
	public FinishLine finish;
	public TimerHandler my_timer,finish_timer;
	/**
	 * Set on the first frame the chassis touches the finish sprite; it stops the finish check and
	 * also the box counting in StartComputer.
	 */
	public boolean finished=false;
	public Truck truck;
	public PhysicsWorld mPhysicsWorld;
	public DigitalController dController;
	public Scene scene;
	/**
	 * CheckFinish reads Ground[0] for the camera's lower bound, so the subclass must fill this
	 * array before calling it.
	 */
	public Sprite[] Ground;


	abstract public void removeDoc();
	
	abstract public void loadSVG();
	
	abstract public void loadMain();
	
	public void CheckFinish()
	{
		menuTextures.sBackgroundMenu.pause();
		base.mCamera.setChaseEntity(truck.Chassis);
		// The camera ranges over x 0 to 8192 and from y -400 down to the bottom of the first
		// ground tile, e.g. a tile at y 224 that is 256 high gives 480.
		base.mCamera.setBounds(0, -400 , 8192, Ground[0].getY()+Ground[0].getHeight());

		// Recentres the camera on the chassis centre every 0.003 s; the null check keeps it from
		// failing after ClearScene clears truck.
		scene.registerUpdateHandler(new TimerHandler(0.003f, true, new ITimerCallback()
		{
			                      @Override
			                      public void onTimePassed(final TimerHandler pTimerHandler)
					   {
			                    	  if(truck!=null)
			                    		  base.mCamera.setCenter(truck.Chassis.getX()+truck.Chassis.getWidth()/2,truck.Chassis.getY()+truck.Chassis.getHeight()/2);
			                    	  
					   }
		}));

		scene.registerUpdateHandler(new IUpdateHandler() {

			 public void reset()
			 {
			 }
			 public void onUpdate(final float pSecondsElapsed)
			 {

				 // finished flips on the first collision, so the outcome is decided once even
				 // though the chassis keeps overlapping the finish sprite on later frames.
				 if(!finished&&truck!=null&&finish!=null&&truck.Chassis.collidesWith(finish.finishSprite)){

					finished=true;

					// A win needs the carried boxes to reach the target, e.g. 3 carried with 3
					// needed wins and 2 loses.
					if(dController.BoxesRightNow>=dController.BoxesToWin)
					{
						if(!done)
						{	
						dController.WonLost(true);
						done=true;
						// After 3000 ms java.util.Timer hands ClearScene to the engine update thread,
						// which runs it between frames, and ends its own thread. The won/lost display
						// stays up for that time.
						final Timer finishtimer=new Timer();
						finishtimer.schedule(new TimerTask() {

							@Override
							public void run() {
								finishtimer.cancel();
								base.runOnUpdateThread(new Runnable() {
									public void run() {
										ClearScene(true);
									}
								});
							}
						}, 3000); 
						}
					}
					else
					{
						// Loss path, with the same 3000 ms delay before ClearScene(false) runs on
						// the update thread.
						if(!done)
						{
							dController.WonLost(false);
							done=true;
							final Timer finishtimer=new Timer();
							finishtimer.schedule(new TimerTask() {

								@Override
								public void run() {
									finishtimer.cancel();
									base.runOnUpdateThread(new Runnable() {
										public void run() {
											ClearScene(false);
										}
									});
								}
							}, 3000);
						}
					}
				 }

			 }

		});
	}
	
	/**
	 * Each frame recounts from zero the boxes near the chassis body, then sends the count and an
	 * acceleration setting to the controller.
	 */
	public void StartComputer()
	{
		scene.registerUpdateHandler(new IUpdateHandler() {
			
			int totalBoxes=0;

			 public void reset()
			 {
			 }
			 public void onUpdate(final float pSecondsElapsed)
			 {
				 
				 totalBoxes=0;

			
				 if(truck!=null&&stock!=null&&!finished)
				 {

					 // count the boxes lying within reach of the truck
					 for(int i=0;i<stock.boxBodies.length;i++)
					 {
							 // Counts a box when chassisX−4 < boxX < chassisX+1.5; with the
							 // chassis at 10, a box at 7 counts but boxes at 6 or 11.5 do not.
							 if(!((truck.chassisBody.getPosition().x>=stock.boxBodies[i].getPosition().x+4)||(truck.chassisBody.getPosition().x<=stock.boxBodies[i].getPosition().x-1.5)))
							 {
								
								 totalBoxes++;
							 }
					 }

					 if(totalBoxes>0){
						 dController.ChangeAcceleration(1);
					 }
					 else{
						 dController.ChangeAcceleration(0);

					 }
					 

					 dController.ChangeBoxes(totalBoxes);


				 }
				 
					
			 }
			 
		});
	}
	
	 /**
	  * After the first call, doneWonlost makes every later call do nothing, so the level is never
	  * torn down twice.
	  */
	 public void ClearScene(final boolean win)
	 {
		 if(!doneWonlost){
		 if(win)
		 {

			 
				menuTextures.sHi.pause();
				menuTextures.sIdle.pause();
				menuTextures.sLo.pause();
			 
		 base.mCamera.getHUD().clearChildScene();
		 base.getEngine().disableAccelerationSensor(base);

		 //logica stelute
		 if(dController!=null){
			 
		 int stars;

		 // All boxes give 3 stars, more than BoxesToWin but not all give 2, and anything else
		 // gives 1; with 6 boxes and 3 to win, 6→3, 4→2, 3→1.
		 if(dController.BoxesRightNow==dController.BoxesNumber)
			 stars=3;
		 else if(dController.BoxesRightNow<dController.BoxesNumber&&dController.BoxesRightNow>dController.BoxesToWin)
			 stars=2;
		 else
			 stars=1;
		
		 //actualizare baza de date
		 if(Main.db.getStars(currentLevel)<stars)
			 Main.db.updateStars(currentLevel,stars);

		 }
		 doneWonlost=true;
		 
		 if(dController!=null)
			 dController.StopTruck();
		
		 if(scene!=null)
		 scene.unregisterUpdateHandler(my_timer);
		 // With these cleared, the null checks in the update handlers skip their work from now on.
		 finish=null;
		 dController=null;
		 truck=null;
		 stock=null;
		 scene=null;
		 mPhysicsWorld=null;
		 System.gc();
		 
		 
		 
		 // Stores "1" for the next level, except when currentLevel is 30.
		 if(currentLevel!=30)
		 Main.db.updateLevel(currentLevel+1,"1");
		 
		 base.ClearEverything();

		 }
		 else
		 {
			 // Loss path: no stars and no unlock, and the HUD and accelerometer are left as they
			 // are; the teardown is otherwise the same.
			 menuTextures.sHi.pause();
				menuTextures.sIdle.pause();
				menuTextures.sLo.pause();
			
					 doneWonlost=true;

					 if(dController!=null)
						 dController.StopTruck();
					
					 if(scene!=null)
					 scene.unregisterUpdateHandler(my_timer);
					 finish=null;
					 dController=null;
					 truck=null;
					 stock=null;
					 scene=null;
					 mPhysicsWorld=null;
					 System.gc();
					 base.ClearEverything();
		 }
	 }

	 }
	
}

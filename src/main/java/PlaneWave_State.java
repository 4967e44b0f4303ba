/*
 * Simulates one charged particle moving in a plane under uniform electric components Ex and Ey and
 * a magnetic component Bz = mu0*Hz along z. The constructor sets default fields, particle and
 * timing values, calls ignition() and then sets the starting position, velocity, box bounds and
 * grid steps. ignition() rederives Bz, the velocity from vx_0 and vy_0, charge and mass from
 * particle, the force split, EnergyMax, velocityMax and dt_suggested with its mantissa and
 * exponent. increment() advances tempo, position and velocity by one dt and, unless IsOpen is set,
 * reflects the particle off the box walls, shortening the step to the time the wall is reached.
 * Both methods are synchronized on the instance, so on one object neither runs while the other is
 * mid-update.
 */
import java.util.Calendar;
import java.util.GregorianCalendar;

public class PlaneWave_State extends Object {
/**
 * mu0 turns the field input Hz into Bz = Hz*mu0 in the constructor and in ignition(); with Hz = 1
 * that gives a Bz of about 1.2566e-6.
 */
public static final double epsilon0=8.841941286e-12,mu0=1.25663706144e-6;   
	/**
	 * vario is charge_value/mass_value times dt, so vario times a field term is the velocity
	 * change over one full step; the wall branches of increment() use it to estimate the velocity
	 * at the end of the step.
	 */
	double	phase_velocity,vario, kineticE,velocity,velocity2;   
	/**
	 * EleFx, EleFy, MFx and MFy are accelerations rather than forces: charge over mass times the
	 * electric part and the magnetic v x B part, so EleFx+MFx equals ax and EleFy+MFy equals ay
	 * for the same velocity.
	 */
	public double Ex,Ey,Hz,Bz,EleFx,EleFy,MFx,MFy;
	/**
	 * Set only by ignition(), from the current fields, mass and xmax.
	 */
	public double EnergyMax,velocityMax, dt_suggested;
	double	epsilon_r, mu_r;
	/**
	 * tempo is the simulated time advanced by increment(); xmin to ymax bound the box the particle
	 * reflects inside, and Deltax and Deltavx split 2*xmax and 2*vmax into SCROLLMAX2-1 equal
	 * steps.
	 */
	public double xpos,ypos,xpos_old,ypos_old,vmax,vmin,tempo,xmin,xmax,ymin,ymax,Deltax,Deltay,Deltavx,Deltavy;
	public double xpos_0,ypos_0;
	/**
	 * vx_0 and vy_0 are in units of 1e5 m/s, since ignition() multiplies them by 1e5; the _old
	 * values hold the velocity at the start of a step and are what the force terms read.
	 */
	public double vx_0 ,vy_0,vx ,vy,vx_old ,vy_old,ax, ay,ax_old,ay_old;
	/**
	 * 20001 points give 20000 intervals in the Deltax and Deltavx formulas.
	 */
	public int SCROLLMAX2=20001;	
	/**
	 * particle selects the species in ignition(): 1 electron, 2 proton, 3 neutron; jj counts calls
	 * to increment().
	 */
	public int particle,jj ;	
    /**
     * ignition() splits dt_suggested as roughly mantissa times ten to the power exponent.
     */
    public double mantissa; 
	public int exponent; 
	/**
	 * charge is in units of the elementary charge, charge_value in coulombs and mass_value in
	 * kilograms, the latter scaled by the Lorentz factor.
	 */
	public double xnewmin,xnewmax,ynewmin,ynewmax,charge,mass,charge_value,mass_value;
	
	int NPointsZ,NPointsT,DeltaT,CurrentTime,TotalTime;
    /**
     * dt is the step increment() uses; dx and dy hold the displacement of the current step and are
     * overwritten on each call.
     */
    double dt,dx,dy, Phix,Phiy,wt ;
    int current_z;
	
    /**
     * With IsOpen set to true, increment() skips every wall test and accepts any move.
     */
    public boolean IsExample1,IsExample2,IsExample3,IsGeneral_Input, IsOpen;
   	boolean RESET;
	public int SleepTime;
	public boolean LicenseExpired;
	/**
	 * Created with the current date and time when the object is built; the fields below read it
	 * once, in the constructor.
	 */
	GregorianCalendar Greg = new GregorianCalendar();
	/**
	 * MONTH counts from 0; today_month holds the day of the month and today_year the day of the
	 * year; this_zone and saving_time are offsets in milliseconds.
	 */
	public int this_month,today_week,this_year, this_hour,this_minute,today_month,today_year, this_zone,saving_time;

	/**
	 * c is the speed of light rounded to 3e8 m/s; c_light2 feeds the Lorentz factor 1/sqrt(1 -
	 * v^2/c^2) used for mass_value.
	 */
	private final static   double c= 3.e8;
	private final static  double	c_light2= c*c;
	private final static  double electron_charge= 1.60217646e-19;
	private final static  double electron_mass= 9.10938188e-31;
	private final static  double proton_mass= 1.67262158e-27;
	private final static  double neutron_mass= 1.67492729e-27;

	public PlaneWave_State(){ 
	 epsilon_r=1.;
	 mu_r=1.;
	 
	 NPointsZ=360 ;
	 NPointsT=360 ;
	 DeltaT=1;
	 dt =1.e-9;
    
	  IsExample1=true;
	  IsExample2=false; 
	  IsExample3=false; 
	  IsGeneral_Input=false; 
      IsOpen=false; 	
    
		  tempo= 0.;  
		  particle=1;
		  jj=0;
		  charge=-1.;                      //in ignition
		  charge_value=charge*electron_charge;      
		  mass=1.;                     //in ignition
		  mass_value=mass*electron_mass;         
		  CurrentTime=0;       
	      TotalTime=0;  
	  SleepTime=50;

	   // Bz follows from Hz here as in ignition(); a later change to Hz reaches Bz only through
	   // ignition().
	   Ex=Ey=Hz=1.;
	   Bz =Hz*mu0;
	   vario=charge_value/mass_value*dt;
       Phix=0.;     
       current_z=0;
       RESET=false;

	 // ignition() runs before xmin, xmax, vmin and vmax are assigned below, so inside this call
	 // they are still 0. That makes its Deltax, Deltavx and the xmax part of EnergyMax zero, which
	 // is why Deltax and Deltavx are computed again below.
	 ignition();
	  // Because vx_0 and vy_0 were also still 0 during ignition(), it saw zero velocity:
	  // mass_value stayed the rest mass, testM was zero and dt_suggested = 0.001/velocityMax with
	  // velocityMax = sqrt(1.96e10) = 1.4e5, so dt_suggested is about 7.14e-9 with exponent -9.
	  xpos=ypos=xpos_0=ypos_0=xpos_old=ypos_old=0.;
      vx_0=vy_0=  1. ;                                          
      // Each component starts at 1e5 m/s, a speed of about 1.414e5 m/s; mass_value is not rescaled
      // for that speed here.
      vx=vx_0*1.e+5;   vy =vy_0*1.e+5;
      vx_old=vx;      vy_old=vy; 
      // Lorentz acceleration q/m times (E + v x B) with B along z: the x part uses +vy*Bz and the
      // y part -vx*Bz, the same form used throughout.
      ax_old=charge_value/mass_value*(Ex + vy_old*Bz);
      ay_old=charge_value/mass_value*(Ey - vx_old*Bz);
      ay=ay_old; ax=ax_old;
	  velocity2=vx*vx+vy*vy;
      velocity=Math.sqrt(velocity2);
      kineticE= 0.5*mass_value*velocity2;            // NON RELATIVISTICA  DA CORREGGERE PER PARTICELLA IONICA 
 // ax and ay are cleared after being kept in ax_old and ay_old; increment() recomputes them before
 // use. The box is the square from -0.1 to 0.1 on both axes.
 ax=0.;ay=0.; 	xmin=-0.1; xmax=0.1; ymin=-0.1; ymax=0.1 ;    
 vmin=-10.  ; vmax=10.; 
	  // With xmax = 0.1 and vmax = 10 this gives Deltax = 0.2/20000 = 1e-5 and Deltavx = 20/20000
	  // = 1e-3.
	  Deltax=2*xmax/(SCROLLMAX2-1); 
      Deltavx=2*vmax/(SCROLLMAX2-1); 
		 this_month=Greg.get(Calendar.MONTH);  
         today_week=Greg.get(Calendar.DAY_OF_WEEK);
         this_year=Greg.get(Calendar.YEAR);
         this_hour=Greg.get(Calendar.HOUR_OF_DAY);
         this_minute=Greg.get(Calendar.MINUTE);
		 today_month=Greg.get(Calendar.DAY_OF_MONTH);  
         today_year=Greg.get(Calendar.DAY_OF_YEAR);
		 this_zone=Greg.get(Calendar.ZONE_OFFSET);  
         saving_time=Greg.get(Calendar.DST_OFFSET); 
		 }
//#########################################################

public synchronized void ignition(){
// Recomputes the derived values from the current inputs Hz, vx_0, vy_0, particle, Ex, Ey, xmax,
// vmax and dt. A change to Hz, the start velocity or particle reaches Bz, charge, mass and
// velocity only through this call, while increment() reads Ex and Ey directly. It resets vx and vy
// from vx_0 and vy_0 but leaves xpos, ypos and tempo as they are.
Deltax=2*xmax/(SCROLLMAX2-1); 
Deltavx=2*vmax/(SCROLLMAX2-1); 
Bz =Hz*mu0;
vx=          vx_0*1.e+5;   vy =vy_0*1.e+5;
 
 // vx_old and vy_old are synced so the force terms below use the new velocity rather than the last
 // step's.
 vx_old=vx;      vy_old=vy;  velocity2=vx*vx+vy*vy;
 velocity=Math .sqrt(velocity2);

       // Each branch sets the rest mass and then overwrites it with the Lorentz-scaled mass; at
       // 1e5 m/s per component v^2/c^2 = 2e10/9e16, about 2.2e-7, so the factor is near 1. A
       // particle value other than 1, 2 or 3 leaves charge and mass as they were, and velocity2 at
       // or above c_light2 makes the mass infinite or NaN.
       if (particle==1)
  { charge=-1.; charge_value=charge*electron_charge;  mass_value= electron_mass;
     mass_value=electron_mass/Math.sqrt(1.- velocity2/c_light2);
   }
 else if (particle==2)
  { charge=1.; charge_value=charge*electron_charge;  mass_value=proton_mass;
     mass_value=proton_mass/Math .sqrt(1.- velocity2/c_light2);
   }
 else if (particle==3)
  { charge=0.; charge_value=charge*electron_charge;  mass_value=neutron_mass;
     mass_value=neutron_mass/Math .sqrt(1.- velocity2/c_light2);
   }
 kineticE=0.5*mass_value*velocity2;                  // NON RELATIVISTICA  DA CORREGGERE PER PARTICELLA IONICA 
 ax=charge_value/mass_value*(Ex + vy_old*Bz);
 ay=charge_value/mass_value*(Ey - vx_old*Bz); 
 
 // Electric and magnetic parts of the acceleration kept apart; their magnitudes testE and testM
 // decide which time-step limit applies below.
 EleFx=charge_value/mass_value*(Ex  );
 EleFy=charge_value/mass_value*(Ey  );    
 MFx=charge_value/mass_value*(vy_old*Bz);
 MFy=charge_value/mass_value*(-vx_old*Bz);       
 double testE=Math.sqrt(EleFx*EleFx + EleFy*EleFy);
 double testM=Math.sqrt(MFx*MFx + MFy*MFy);
 vario=charge_value/mass_value*dt;                            
 // The first term is half the mass times 1.96e10; the second is |q| times 2*xmax*sqrt(2), the
 // diagonal of a square of side 2*xmax (about 0.283 for xmax 0.1), times Ex^2+Ey^2. velocityMax
 // then inverts 0.5*m*v^2 = EnergyMax.
 EnergyMax=0.5*mass_value*1.96e10+Math.abs(charge_value) *2.*xmax*Math.sqrt(2)*(Ex*Ex+Ey*Ey);      
 velocityMax=Math.sqrt(2.*EnergyMax/mass_value);
 double multiplier=1., dtE=1., dtM=1.;	
  // dtE is the time to cover 0.001 at velocityMax. multiplier is 0.01 up to |Hz| = 10 and shrinks
  // beyond it; for example |Hz| = 109 gives (109-10)/24.75 = 4 and a multiplier of 1/104.
  dtE=0.001/velocityMax;    if (Math.abs(Hz)<=10.) multiplier=0.01;
                       else multiplier=1./(100.+(Math.abs(Hz)-10)/24.75);
  // If Hz is 0 this division gives Infinity, but then Bz, MFx and MFy are 0, so testM is zero and
  // dtE is chosen.
  dtM=0.5/Math.abs(velocityMax*Hz)*multiplier;
  // With no magnetic part dtE is used, with no electric part dtM, and otherwise the smaller of the
  // two.
  if (testM==0.) dt_suggested=dtE;
  else if (testE==0) dt_suggested=dtM;
	  else dt_suggested=Math.min(dtE,dtM);
  // For a proton the suggested step is made 1000 times longer.
  if (particle==2) dt_suggested=1.e+3*dt_suggested;
 // The if chain finds k with 10^-k <= test < 10^-(k-1) for k from 2 to 20, passes test*10^k, which
 // lies in [1, 10), to MaestroA.rounder with 3 as second argument, and sets exponent to -k. For
 // 7.14e-9 the band is k = 9, giving about 7.14 and -9.
 mantissa=0.; exponent=0; double test;  test=dt_suggested;
  
   // Values of 0.1 or more give 1 and -1 without scaling, and values below 1e-20 give 1 and -20; a
   // NaN matches no branch and leaves mantissa and exponent at 0.
   if  ( test >= 1.e-1)                   { mantissa=  1.;                   exponent= -1;}
   else  if  (test <  1.e-1 && test >=              1.e-2)                { mantissa= MaestroA. rounder(test* 1.e+2 ,3);     exponent= -2;} 
   else  if  (test <  1.e-2 && test >=              1.e-3)                { mantissa= MaestroA. rounder(test* 1.e+3 ,3);     exponent= -3;} 
   else  if  (test <  1.e-3 && test >=              1.e-4)                { mantissa= MaestroA. rounder(test* 1.e+4 ,3);     exponent= -4;} 
   else  if  (test <  1.e-4 && test >=              1.e-5)                { mantissa= MaestroA. rounder(test* 1.e+5 ,3);     exponent= -5;} 
   else  if  (test <  1.e-5 && test >=              1.e-6)                { mantissa= MaestroA. rounder(test* 1.e+6 ,3);     exponent= -6;} 
   else  if  (test <  1.e-6 && test >=              1.e-7)                { mantissa= MaestroA. rounder(test* 1.e+7 ,3);     exponent= -7;} 
   else  if  (test <  1.e-7 && test >=              1.e-8)                { mantissa= MaestroA. rounder(test* 1.e+8 ,3);     exponent= -8;} 
   else  if  (test <  1.e-8 && test >=              1.e-9)                { mantissa= MaestroA. rounder(test* 1.e+9 ,3);     exponent= -9;} 
   else  if  (test <  1.e-9 && test >=              1.e-10)                { mantissa= MaestroA. rounder(test* 1.e+10 ,3);     exponent= -10;} 
   else  if  (test <  1.e-10 && test >=              1.e-11)                { mantissa= MaestroA. rounder(test* 1.e+11 ,3);     exponent= -11;} 
   else  if  (test <  1.e-11 && test >=              1.e-12)                { mantissa= MaestroA. rounder(test* 1.e+12 ,3);     exponent= -12;} 
   else  if  (test <  1.e-12 && test >=              1.e-13)                { mantissa= MaestroA. rounder(test* 1.e+13 ,3);     exponent= -13;} 
   else  if  (test <  1.e-13 && test >=              1.e-14)                { mantissa= MaestroA. rounder(test* 1.e+14 ,3);     exponent= -14;} 
   else  if  (test <  1.e-14 && test >=              1.e-15)                { mantissa= MaestroA. rounder(test* 1.e+15 ,3);     exponent= -15;} 
   else  if  (test <  1.e-15 && test >=              1.e-16)                { mantissa= MaestroA. rounder(test* 1.e+16 ,3);     exponent= -16;} 
   else  if  (test <  1.e-16 && test >=              1.e-17)                { mantissa= MaestroA. rounder(test* 1.e+17 ,3);     exponent= -17;} 
   else  if  (test <  1.e-17 && test >=              1.e-18)                { mantissa= MaestroA. rounder(test* 1.e+18 ,3);     exponent= -18;} 
   else  if  (test <  1.e-18 && test >=              1.e-19)                { mantissa= MaestroA. rounder(test* 1.e+19 ,3);     exponent= -19;} 
   else  if  (test <  1.e-19 && test >=              1.e-20)                { mantissa= MaestroA. rounder(test* 1.e+20 ,3);     exponent= -20;} 
   else  if  (test <  1.e-20 )                                { mantissa=1.;     exponent= -20;} 

}

//#########################################################
public synchronized void increment() {   tempo= tempo+dt;          jj++ ;
      // tempo and jj have already moved by one step; what follows updates the mass at high speed,
      // runs two velocity passes and then handles the walls.
      velocity2=vx*vx+vy*vy;
      // The threshold 1e16 is (1e8 m/s)^2; below it mass_value stays as ignition() left it. Above
      // it the mass gets the Lorentz factor and vario is refreshed with it; for a neutron vario is
      // set to 0.
      if (velocity2 > 1.e+16)
      { if (particle==1)
          {  mass_value=electron_mass/Math.sqrt(1.- velocity2/c_light2);
                vario=charge_value/mass_value*dt;}
        if (particle==2)
          {  mass_value=proton_mass/Math.sqrt(1.- velocity2/c_light2);
                vario=charge_value/mass_value*dt;}
        if (particle==3)
          {  mass_value=neutron_mass/Math.sqrt(1.- velocity2/c_light2);
                vario=0.;}
       }

   // dtout starts at dt and changes only in a wall branch that shortens the step.
   double K1,K2,K3,K4,vx1,vy1,dxout,dyout,vxout,vyout,dtout,testx,testy;
   dxout=0.;dyout=0.;
   vxout=0.;vyout=0.;
   dtout=dt;
               // Start-of-step values; the force terms in this step read vx_old and vy_old, and
               // the wall branches measure from xpos and ypos before the move.
               xpos_old=xpos;
               ypos_old=ypos;
    	        vx_old=vx;
                vy_old=vy;        
                
               // Acceleration from the start-of-step velocity, used by the first pass.
               ax=charge_value/mass_value*(Ex + vy_old*Bz);
               ay=charge_value/mass_value*(Ey - vx_old*Bz);
 
// -----begin------------------forces       
		               EleFx=charge_value/mass_value*(Ex  );
               EleFy=charge_value/mass_value*(Ey  );   
		             MFx=charge_value/mass_value*(vy_old*Bz);
             MFy=charge_value/mass_value*(-vx_old*Bz);       
    	                      
 // -----end------------------forces                   

                K1=dt*vx;   
                K2=dt*vx;   
                K3=dt*vx; 
                K4=dt*vx; 
                // K1 to K4 are equal, so 1/6*(K1+K4)+1/3*(K2+K3) = (1/3+2/3)K = K and each block
                // is a single forward step; with dt = 1e-9 and vx = 1e5 this gives dx = 1e-4. This
                // first pass supplies a trial end velocity for the averaged acceleration.
                dx= 1./6.*(K1+K4)+1./3.*(K2+K3);
                
                K1=dt*ax;   
                K2=dt*ax;   
                K3=dt*ax;
                K4=dt*ax; 
                vx= vx_old+ 1./6.*(K1+K4)+1./3.*(K2+K3); 
                
               K1=dt*vy;   
                K2=dt*vy;   
                K3=dt*vy; 
                K4=dt*vy;            
                dy= 1./6.*(K1+K4)+1./3.*(K2+K3);
                
                K1=dt*ay;   
                K2=dt*ay;   
                K3=dt*ay;
                K4=dt*ay; 
                vy= vy_old+ 1./6.*(K1+K4)+1./3.*(K2+K3);               
              
               
		               // Second pass: the acceleration uses the mean of the start and first-pass
		               // velocities; both lines read first-pass vx and vy because neither has been
		               // overwritten yet.
		               ax=charge_value/mass_value*(Ex + (vy_old+vy)*0.5*Bz);  
               ay=charge_value/mass_value*(Ey - (vx_old+vx)*0.5*Bz);  
  
               // vx1 and vy1 weight the first-pass velocity by 0.65 and the start velocity by
               // 0.35, e.g. vx_old = 1e5 and vx = 1.1e5 give 1.065e5; the displacement uses this
               // blend while the new velocity is vx_old plus dt times the averaged acceleration.
               double rate=.35;   
    	        vx1=rate*vx_old+(1.-rate)*vx;
                K1=dt*vx1;   
                K2=dt*vx1;   
                K3=dt*vx1 ;
                K4=dt*vx1 ;
                dx= 1./6.*(K1+K4)+1./3.*(K2+K3);
                
                K1=dt*ax;   
                K2=dt*ax;   
                K3=dt*ax ;
                K4=dt*ax ;
	               vx= vx_old+ 1./6.*(K1+K4)+1./3.*(K2+K3);
                
              vy1=rate*vy_old+(1.-rate)*vy;                
                K1=dt*vy1;   
                K2=dt*vy1;   
                K3=dt*vy1;
                K4=dt*vy1 ;
                dy= 1./6.*(K1+K4)+1./3.*(K2+K3);
                
                K1=dt*ay;   
                K2=dt*ay;   
                K3=dt*ay;
                K4=dt*ay ;
                vy= vy_old+ 1./6.*(K1+K4)+1./3.*(K2+K3);
                // Speed and kinetic energy are taken before the wall handling below.
                velocity2=vx*vx+vy*vy;
                velocity=Math .sqrt(velocity2);
                kineticE=0.5*mass_value*velocity2;
 
// ########COLLISION    
    	                  testx=xpos+dx;
                testy=ypos+dy;
                
                // With IsOpen the trial position is taken however far it lies from the bounds.
                if (IsOpen)
                  					{

                xpos=testx;
                ypos=testy;
					}
				else
 if (Math .abs(testx)<xmax && Math .abs(testy)<ymax)
              {                xpos=testx;
                               ypos=testy;
              }
           //-------------2
           else if (Math.abs(testx)<xmax && testy>ymax)
              {
              // Top wall. ax and ay are exactly zero only when the charge or all field terms are
              // zero; then the overshoot is mirrored, e.g. ypos 0.09996 plus dy 1e-4 gives testy
              // 0.10006 and a new ypos of 0.09994, with vy reversed and the full dt kept.
              if (ax==0. && ay==0.)
                   {xpos=testx; 
                    ypos= ymax-Math .abs(testy-ymax);                     // Zero forze
                    vy=-vy;}
              else
                   {dyout=dy-Math.abs(testy-ymax);
                    //-- -how much before of collision  
                    vyout= vy_old+vario*(Ey - vx_old*Bz);
                    dtout=dyout/vyout;
                    // The step is redone over dtout: the acceleration is recomputed from the mean
                    // of start and second-pass velocities, the displacement uses the second-pass
                    // velocity and the new velocity starts from vx_old and vy_old.
                    ax=charge_value/mass_value*(Ex + (vy_old+vy)*0.5*Bz);  
                    ay=charge_value/mass_value*(Ey - (vx_old+vx)*0.5*Bz);                                                  
                    K1=dtout*vx;   
                    K2=dtout*vx;   
                    K3=dtout*vx ;
                    K4=dtout*vx ;
                    dx= 1./6.*(K1+K4)+1./3.*(K2+K3);
                
                    K1=dtout*ax;   
                    K2=dtout*ax;   
                    K3=dtout*ax ;
                    K4=dtout*ax ;
                    vx= vx_old+ 1./6.*(K1+K4)+1./3.*(K2+K3); 
                
               K1=dtout*vy;   
                    K2=dtout*vy;   
                    K3=dtout*vy ;
                    K4=dtout*vy; 
                   dy= 1./6.*(K1+K4)+1./3.*(K2+K3);
                
                    K1=dtout*ay ;  
                    K2=dtout*ay;   
                    K3=dtout*ay ;
                    K4=dtout*ay ;
                    vy= vy_old+ 1./6.*(K1+K4)+1./3.*(K2+K3);
                    // x advances by the recomputed dx, but y is placed on the wall instead of
                    // adding dy, and vy is reversed for the bounce.
                    xpos=xpos+dx;
                    vy=-vy;
                    ypos=ymax;                    
                    // tempo gained dt at the start of increment(), so this leaves a net advance of
                    // dtout; with dt = 1e-9 and dtout = 4e-10 the clock moves 4e-10.
                    tempo-=dt-dtout;
                   }                                                                                       
                }
           //-------------4
           else if (Math .abs(testx)<xmax && testy<ymin)              
           {
              // Bottom wall, the mirror of the top case: the overshoot below ymin is added back
              // above it.
              if (ax==0. && ay==0.)
              {xpos=testx; 
                ypos= ymin+Math.abs(testy-ymin);                    // Zero forze
                vy=-vy;}
              else 
              {dyout=dy-(testy-ymin); //how much before of collision  
                    //-- -how much before of collision  
                    vyout= vy_old+vario*(Ey - vx_old*Bz);
                    // Here dy and testy-ymin are both negative, e.g. dy = -1e-4 and an overshoot
                    // of -6e-5 give dyout = -4e-5, and with vyout negative dtout is again
                    // positive.
                    dtout=dyout/vyout;
                    ax=charge_value/mass_value*(Ex + (vy_old+vy)*0.5*Bz);  
                    ay=charge_value/mass_value*(Ey - (vx_old+vx)*0.5*Bz);                                                  
                    K1=dtout*vx;   
                    K2=dtout*vx;   
                    K3=dtout*vx;  
                    K4=dtout*vx;  
                    dx= 1./6.*(K1+K4)+1./3.*(K2+K3);
                
                    K1=dtout*ax;   
                    K2=dtout*ax;   
                    K3=dtout*ax;  
                    K4=dtout*ax;  
                    vx= vx_old+ 1./6.*(K1+K4)+1./3.*(K2+K3);
                
               K1=dtout*vy;   
                    K2=dtout*vy;   
                    K3=dtout*vy;  
                    K4=dtout*vy;  
                   dy= 1./6.*(K1+K4)+1./3.*(K2+K3);
                
                    K1=dtout*ay;   
                    K2=dtout*ay;   
                    K3=dtout*ay;  
                    K4=dtout*ay;  
                    vy= vy_old+ 1./6.*(K1+K4)+1./3.*(K2+K3);
                    xpos=xpos+dx; 
                    // y is set to ymin and vy reversed, as on the top wall, and tempo advances
                    // only by dtout.
                    ypos=ymin;
                    tempo-=dt-dtout;   
                    vy=-vy;}                                                
               }  
           //-------------1
           else if (Math .abs(testy)<ymax && testx>xmax)          
           {
              // Right wall: the same scheme with the roles of x and y swapped, timed from the x
              // overshoot and vxout.
              if (ax==0. && ay==0.)
              {xpos=xmax-(testx-xmax); 
                ypos=testy;                     // Zero forze
                vx=-vx;}
              else 
              {dxout=dx-(testx-xmax); //how much before of collision  
                    //-- -how much before of collision  
                    vxout= vx_old+vario*(Ex + vy_old*Bz);
                    // vxout uses Ex + vy_old*Bz, the x form of the Lorentz term; dxout is the part
                    // of dx covered before xmax.
                    dtout=dxout/vxout;
                    ax=charge_value/mass_value*(Ex + (vy_old+vy)*0.5*Bz);  
                    ay=charge_value/mass_value*(Ey - (vx_old+vx)*0.5*Bz);                                                  
                    K1=dtout*vx;   
                    K2=dtout*vx;   
                    K3=dtout*vx;  
                    K4=dtout*vx;  
                    dx= 1./6.*(K1+K4)+1./3.*(K2+K3);
                
                    K1=dtout*ax;   
                    K2=dtout*ax;   
                    K3=dtout*ax;  
                    K4=dtout*ax;  
                    vx= vx_old+ 1./6.*(K1+K4)+1./3.*(K2+K3);
                    
                  K1=dtout*vy;   
                    K2=dtout*vy;   
                    K3=dtout*vy;  
                    K4=dtout*vy;  
                   dy= 1./6.*(K1+K4)+1./3.*(K2+K3);
                
                    K1=dtout*ay;   
                    K2=dtout*ay;   
                    K3=dtout*ay;  
                    K4=dtout*ay;  
                    vy= vy_old+ 1./6.*(K1+K4)+1./3.*(K2+K3);
                    // y advances by dy while x sits on xmax and vx is reversed.
                    ypos=ypos+dy; 
                    xpos=xmax;
                    tempo-=dt-dtout;   
                    vx=-vx;}                                                
               }
          //-------------5
          else if (Math .abs(testy)<ymax && testx < xmin)              
           {
              // Left wall, the mirror of the right wall: the overshoot past xmin is added back
              // inside.
              if (ax==0. && ay==0.)
              {xpos=  xmin+Math.abs(testx-xmin); 
                ypos=testy;                         // Zero forze
                vx=-vx; }
              else 
              {dxout=dx-(testx-xmin); //how much before of collision  
                    //-- -how much before of collision  
                    vxout= vx_old+vario*(Ex + vy_old*Bz);
                    // dx and testx-xmin are both negative here, so dxout is the negative distance
                    // left to xmin.
                    dtout=dxout/vxout;
                    ax=charge_value/mass_value*(Ex + (vy_old+vy)*0.5*Bz);  
                    ay=charge_value/mass_value*(Ey - (vx_old+vx)*0.5*Bz);                                                  
                    K1=dtout*vx;   
                    K2=dtout*vx;   
                    K3=dtout*vx;  
                    K4=dtout*vx;  
                    dx= 1./6.*(K1+K4)+1./3.*(K2+K3);
                
                    K1=dtout*ax;   
                    K2=dtout*ax;   
                    K3=dtout*ax;  
                    K4=dtout*ax;  
                    vx= vx_old+ 1./6.*(K1+K4)+1./3.*(K2+K3);  
                    
                 K1=dtout*vy;   
                    K2=dtout*vy;   
                    K3=dtout*vy;  
                    K4=dtout*vy;  
                   dy= 1./6.*(K1+K4)+1./3.*(K2+K3);
                
                    K1=dtout*ay;   
                    K2=dtout*ay;   
                    K3=dtout*ay;  
                    K4=dtout*ay;  
                    vy= vy_old+ 1./6.*(K1+K4)+1./3.*(K2+K3);
                    ypos=ypos+dy; 
                    xpos=xmin;
                    tempo-=dt-dtout;    
                    vx=-vx;}                                                
               }
          //-------------3'    
        else if (testx>xmax && testy>ymax)
           {            
              // Top-right corner. The zero-force case mirrors both coordinates and reverses both
              // velocity components.
              if (ax==0. && ay==0.)
              {xpos=xmax-Math.abs(testx-xmax); 
                ypos=ymax-Math.abs(testy-ymax);    // corner Zero forze
                       vx=-vx;vy=-vy;}
              else 
                       {dyout=dy-(testy-ymax);  //how much before of collision  
                    //-- -how much before of collision  
                    vyout= vy_old+vario*(Ey - vx_old*Bz);
                    // Corner timing uses only the y overshoot and vyout; afterwards the particle
                    // is placed exactly on the corner and both components are reversed.
                    dtout=dyout/vyout;
                    ax=charge_value/mass_value*(Ex + (vy_old+vy)*0.5*Bz);  
                    ay=charge_value/mass_value*(Ey - (vx_old+vx)*0.5*Bz);                                                  
                    K1=dtout*vx;   
                    K2=dtout*vx;   
                    K3=dtout*vx;  
                    K4=dtout*vx;  
                    dx= 1./6.*(K1+K4)+1./3.*(K2+K3);
                
                    K1=dtout*ax;   
                    K2=dtout*ax;   
                    K3=dtout*ax;  
                    K4=dtout*ax;  
                    vx= vx_old+ 1./6.*(K1+K4)+1./3.*(K2+K3); 
                    
                 K1=dtout*vy;   
                    K2=dtout*vy;   
                    K3=dtout*vy;  
                    K4=dtout*vy;  
                   dy= 1./6.*(K1+K4)+1./3.*(K2+K3);
                
                    K1=dtout*ay;   
                    K2=dtout*ay;   
                    K3=dtout*ay;  
                    K4=dtout*ay;  
                    vy= vy_old+ 1./6.*(K1+K4)+1./3.*(K2+K3);
                    xpos=xmax;
                    ypos=ymax;
                    tempo-=dt-dtout;  
                    vx=-vx;vy=-vy; 
                   }                                                
              }
        //-------------5'    
        else if (testx<xmin && testy<ymin)
           {
              // Bottom-left corner, handled like the top-right one with both overshoots added back
              // inside.
              if (ax==0. && ay==0.) 
            {
              xpos=xmin+Math.abs(testx-xmin);
              ypos=ymin+Math.abs(testy-ymin);          // corner Zero forze
                       vx=-vx;vy=-vy;}
                   else
                       {dyout=dy-(testy-ymin);  //how much before of collision  
                    //-- -how much before of collision  
                    vyout= vy_old+vario*(Ey - vx_old*Bz);
                    // As at the other corners the wall time comes from the y overshoot alone; dy
                    // and testy-ymin are both negative here.
                    dtout=dyout/vyout;
                    ax=charge_value/mass_value*(Ex + (vy_old+vy)*0.5*Bz);  
                    ay=charge_value/mass_value*(Ey - (vx_old+vx)*0.5*Bz);                                                  
                    K1=dtout*vx;   
                    K2=dtout*vx;   
                    K3=dtout*vx;  
                    K4=dtout*vx;  
                    dx= 1./6.*(K1+K4)+1./3.*(K2+K3);
                
                    K1=dtout*ax;   
                    K2=dtout*ax;   
                    K3=dtout*ax;  
                    K4=dtout*ax;  
                    vx= vx_old+ 1./6.*(K1+K4)+1./3.*(K2+K3); 
                    
                    K1=dtout*vy;   
                    K2=dtout*vy;   
                    K3=dtout*vy;  
                    K4=dtout*vy;  
                   dy= 1./6.*(K1+K4)+1./3.*(K2+K3);
                
                    K1=dtout*ay;   
                    K2=dtout*ay;   
                    K3=dtout*ay;  
                    K4=dtout*ay;  
                    vy= vy_old+ 1./6.*(K1+K4)+1./3.*(K2+K3);
                    xpos=xmin;
                    ypos=ymin;
                    tempo-=dt-dtout;    
                    vy=-vy;vx=-vx;}                                                   
               }               
          //-------------1'    
        else if (testy<ymin && testx>xmax)
           {
              // Bottom-right corner: with no force, x is mirrored below xmax and y above ymin.
              if (ax==0. && ay==0.) 
               { xpos=xmax-(testx-xmax); 
                ypos=ymin+Math.abs(testy-ymin);     // corner Zero forze
                   vx=-vx;vy=-vy;}
              else
                       {dyout=dy-(testy-ymin);  //how much before of collision  
                    //-- -how much before of collision  
                    vyout= vy_old+vario*(Ey - vx_old*Bz);
                    // Timed from the y overshoot past ymin; the particle ends on the corner (xmax,
                    // ymin) with both components reversed.
                    dtout=dyout/vyout;
                    ax=charge_value/mass_value*(Ex + (vy_old+vy)*0.5*Bz);  
                    ay=charge_value/mass_value*(Ey - (vx_old+vx)*0.5*Bz);                                                  
                    K1=dtout*vx;   
                    K2=dtout*vx;   
                    K3=dtout*vx;  
                    K4=dtout*vx;  
                    dx= 1./6.*(K1+K4)+1./3.*(K2+K3);
                
                    K1=dtout*ax;   
                    K2=dtout*ax;   
                    K3=dtout*ax;  
                    K4=dtout*ax;  
                    vx= vx_old+ 1./6.*(K1+K4)+1./3.*(K2+K3);  
                    
                  K1=dtout*vy;   
                    K2=dtout*vy;   
                    K3=dtout*vy;  
                    K4=dtout*vy;  
                   dy= 1./6.*(K1+K4)+1./3.*(K2+K3);
                
                    K1=dtout*ay;   
                    K2=dtout*ay;   
                    K3=dtout*ay;  
                    K4=dtout*ay;  
                    vy= vy_old+ 1./6.*(K1+K4)+1./3.*(K2+K3);
                    xpos=xmax;
                    ypos=ymin;
                    tempo-=dt-dtout;    
                    vy=-vy;vx=-vx;}                                                   
               }
         //-------------3    
         else if (testy>ymax && testx<xmin) 
           {
              // Top-left corner: with no force, x is mirrored above xmin and y below ymax.
              if (ax==0. && ay==0.) 
       { xpos=xmin+Math.abs(testx-xmin);
                ypos=ymax-Math.abs(testy-ymax);           // corner Zero forze
                   vx=-vx;vy=-vy;}
              else
                       {dyout=dy-(testy-ymax);  //how much before of collision  
                            //-- -how much before of collision  
                    vyout= vy_old+vario*(Ey - vx_old*Bz);
                    // Timed from the y overshoot past ymax; the particle ends on the corner (xmin,
                    // ymax) with both components reversed and tempo advanced by dtout.
                    dtout=dyout/vyout;
                    ax=charge_value/mass_value*(Ex + (vy_old+vy)*0.5*Bz);  
                    ay=charge_value/mass_value*(Ey - (vx_old+vx)*0.5*Bz);                                                  
                    K1=dtout*vx;   
                    K2=dtout*vx;   
                    K3=dtout*vx;  
                    K4=dtout*vx;  
                    dx= 1./6.*(K1+K4)+1./3.*(K2+K3);
                
                    K1=dtout*ax;   
                    K2=dtout*ax;   
                    K3=dtout*ax;  
                    K4=dtout*ax;  
                    vx= vx_old+ 1./6.*(K1+K4)+1./3.*(K2+K3); 
                    
                   K1=dtout*vy;   
                    K2=dtout*vy;   
                    K3=dtout*vy;  
                    K4=dtout*vy;  
                   dy= 1./6.*(K1+K4)+1./3.*(K2+K3);
                
                    K1=dtout*ay;   
                    K2=dtout*ay;   
                    K3=dtout*ay;  
                    K4=dtout*ay;  
                    vy= vy_old+ 1./6.*(K1+K4)+1./3.*(K2+K3);
                    xpos=xmin;
                    ypos=ymax;
                    tempo-=dt-dtout;    
                    vy=-vy;vx=-vx;}                                                   
               }

		 }
   }

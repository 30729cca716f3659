/*
 * Manages a prebuilt SQLite database shipped in the app assets: createDataBase copies it into the
 * app's database folder when no usable copy is found, and openDataBase opens it afterwards. If the
 * installed copy reports another version, checkDataBase saves the ulubione texts and saveid values
 * into static lists and deletes the file, and openDataBase writes them back into the fresh copy.
 * The other methods read or write single rows through getReadableDatabase, using the shared db
 * field. createDataBase must run before openDataBase, because openDataBase checks the kopiowac
 * flag that the check sets.
 */
package com.britefen.witze;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

public class helper extends SQLiteOpenHelper{
 
	/**
	 * Replaced in the constructor with the folder that getDatabasePath reports, so the copy lands
	 * where SQLiteOpenHelper looks for DB_NAME.
	 */
	private static String DB_PATH = "/data/data/com.britefen.witze/databases/";
	 
    private static  String DB_NAME = "events.mp3";
 
    private SQLiteDatabase myDataBase; 
    /**
     * Compared with the installed file's version; a mismatch starts the save, delete, copy and
     * restore cycle.
     */
    private static int DATABASE_VERSION = 7;
 
    private final Context myContext;
   
    //konstruktor klasy
    public helper(Context context) {
 
    	super(context, DB_NAME, null, DATABASE_VERSION);
        this.myContext = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }	
    public void createDataBase() throws IOException {
    
    	// False covers two cases: a missing file, and a file just deleted because of a version
    	// change.
    	boolean dbExist = checkDataBase();
    	if(dbExist){
 
    		//sprawdzam czy jest baza, jesli nie to kopiuje
    	}else{
 
        	//wywoluje pusta baze danych
        	this.getReadableDatabase();
 
        	try {
 
    			// getReadableDatabase has just created an empty file and its folder; close
    			// releases that file so copyDataBase can overwrite it on disk.
    			close();
    			copyDataBase();
 
    		} catch (IOException e) {
 
        		// An I/O failure becomes an unchecked Error, so callers of this branch never see
        		// the IOException.
        		throw new Error("Error copying database", e);
 
        	}
    	}
 
    }
 
    
	private boolean checkDataBase()
	{
 
    	SQLiteDatabase checkDB = null;
 
    	try{
	    	String myPath = DB_PATH + DB_NAME;
	    	// Opening by path fails with SQLiteException when the file is absent, leaving checkDB
	    	// null so the method returns false.
	    	checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    	}catch(SQLiteException e){
 
    		//database nie istnieje
    	}
 
    	if(checkDB != null){  //jesli istnieje   		
            	if (checkDB.getVersion() != DATABASE_VERSION) //jeli wersja inna to uaktualniam
            	{    		 
            	int i;
            	UlubUpdate = new ArrayList<String>();
        		PozUpdate = new  ArrayList<String>();
            	// Favorite texts are saved from _id 2 up to the last id, reading one row per call.
            	// For example, a last id of 5 saves rows 2, 3, 4 and 5 in that order.
            	lastUlubId = getLastId("ulubione", KEY_ROWID);
            	for(i = 2; i <= lastUlubId; i++)
            	 {
            	
            		UlubUpdate.add(getJoke("ulubione", KEY_TRESC, i));
            	 }
            	
            	lastSaveId = getLastId("saveid", KEY_ROWID);
            	for(i = 1; i <= lastSaveId; i++)
           	 {
           	
           		// Every saveid stanid from id 1 up is kept as a string, in id order.
           		PozUpdate.add(getJoke("saveid", "stanid", i));
           	 }
            	int roznicaliczbykat = liczbakategorii - lastSaveId; // jesli ktos robi update i zainstalowaly sie nowe kategorie to nie sa one zapisywane w kopii tabeli z id, wiec wybieram te nowe i dodaje do kopii id  bez zmian
            	// Example: 25 categories and a last saveid of 23 give a difference of 2, so two
            	// "1" entries are added and the list reaches 25. With 25 or more saved rows the
            	// loop does not run.
            	for(i =0; i <= (roznicaliczbykat -1); i++)
            	{
            		PozUpdate.add("1");
            	}
            			
            			
      
        		// Deleting the file makes createDataBase copy the asset again, and kopiowac tells
        		// openDataBase to put the saved lists back into that copy.
        		myContext.deleteDatabase(DB_NAME);
        		        	
        		kopiowac = true;
            	   
            	// usun bazy aby wywolac kopiowanie bazy do uaktualnionej wersji musze usunac baze
        		checkDB.close();
        		return false;
         }
    	checkDB.close();
    	return true;
    	
    	
    } 
		// Reached only when the read-only open failed.
		return false;
    }
	 
    /**
     * Kopiowanie bazy danych z folderu assets do dnstepnej juz biblioteki
     * */
    private void copyDataBase() throws IOException{
 
    	//Otwieram but z plikiem bazowym
    	InputStream myInput = myContext.getAssets().open(DB_NAME);
 
    	// sciezka do pustej bazy
    	String outFileName = DB_PATH + DB_NAME;
 
    	//Otwieram pusta baze jako plik wyjsciowy
    	OutputStream myOutput = new FileOutputStream(outFileName);
 
    	//to co w bazie z jednego skopiowac do drugiego (plik) (transfer)
    	byte[] buffer = new byte[1024];
    	int length;
    	// read returns -1 at the end of the asset, which stops the loop; each pass writes only the
    	// bytes actually read.
    	while ((length = myInput.read(buffer))>0){
    		myOutput.write(buffer, 0, length);
    	}
 
    	//Zamykaj streamy
    	myOutput.flush();
    	myOutput.close();
    	myInput.close();
 
    }
 
    public void openDataBase() throws SQLException {
 
        //domyslna sciezka bazy
        String myPath = DB_PATH + DB_NAME;
    	// myDataBase stays open until close(); a second read-only handle is opened below only to
    	// check the version.
    	myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    	
    
    	SQLiteDatabase checkDB = null;
    
    	try{
    	checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    	}catch(SQLiteException e){
     
    	// baza nie istnieje
    	}
 
    	// The restore runs only after this class deleted an older copy, and only while the newly
    	// copied file reports a version other than DATABASE_VERSION.
    	if(kopiowac && checkDB.getVersion() != DATABASE_VERSION){ //jesli istnieje i wersja  inna (start) to aktualizuj
        
    		int i;
          	int lastId = getLastId("saveid", KEY_ROWID);
          	// Existing saveid rows are removed first so the saved values land in their collected
          	// order. They go from the last id down, since each delete moves the ids above it down.
          	for(i = lastId; i >= 1; i--)
          	{
          	
          		delpoz(i);
          	}
          	
          	// Each saved value is inserted once, in list order.
          	for (String stanid : PozUpdate)
        	{
          		dodpoz(stanid);
        	}
			
          	// Each saved favorite text gets a new row, and no _id is given, so the insert assigns
          	// it.
          	for (String tresc : UlubUpdate)
        	{
          		dodUlub(tresc);
        	}
    	    
      }
    	checkDB.close();
    }
    
	@Override
	public synchronized void close() {
 
    	    // myDataBase is null if openDataBase never ran; super.close then closes the handle
    	    // that getReadableDatabase opened.
    	    if(myDataBase != null)
    		    myDataBase.close();
 
    	    super.close();
 
	}
	public static final String KEY_ROWID2 = "_id";
 	public static final String BABA = "baba";
	public static final String KEY_ROWID = "_id";
	public static final String KEY_TRESC = "tresc";
    public static final String KEY_ULUBIONE = "ulubione";
    public static final String KEY_TITLE = "title";
	/**
	 * Static, so the lists filled during the version check survive until openDataBase restores
	 * them, even through another helper instance.
	 */
	public static ArrayList<String> UlubUpdate;
	int lastUlubId, lastSaveId;
	private static ArrayList<String> PozUpdate;
	private SQLiteDatabase db;
	public static String updatecopy;
	/**
	 * Set to true when a version mismatch deletes the database; nothing in this class sets it
	 * back.
	 */
	public static boolean kopiowac = false;
	/**
	 * Number of categories; the saved saveid values are padded up to this count after a version
	 * change.
	 */
	private static int liczbakategorii = 25;
	/**
	 * Left empty because the tables come from the copied asset file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}
	
	
	/**
	 * Empty, so a version mismatch seen by getReadableDatabase changes only the stored version
	 * number, not the tables.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	/**
	 * Reads one column of the row whose _id equals rowid. If no row matches, the cursor is empty
	 * and getString fails, so the id must exist. The handle is closed before returning, so every
	 * call opens it again.
	 */
	public String getJoke(String table, String column, int rowid) {
		   db = this.getReadableDatabase();
		   Cursor mCursor = db.query(true, table, new String[] { column }, KEY_ROWID2
		                + "=" + rowid , null, null, null, null, null);
		        if (mCursor != null) {
		            mCursor.moveToFirst();
		        }
	        
		        String returnString = mCursor.getString(0);
		       mCursor.close();
		        db.close();
		        return returnString;
	}
	  //delete
	public void delUlub(long rowId) {
				 db = this.getReadableDatabase();
				 
				 // Deletes by SQLite's ROWID, then shifts each later _id down by one. Example:
				 // deleting 3 with lay.dl at 5 moves 4 to 3, 5 to 4 and 6 to 5.
				 db.delete("ulubione",
				 "ROWID=" + rowId, null);
				 ContentValues initialValues2 = new ContentValues();
		         for(long rr = rowId ; rr < (lay.dl+1) ;  rr++)
				 {
		        	 
		        	 initialValues2.put(KEY_ROWID, rr);
		        	 long bb = rr + 1;
		        	 db .update("ulubione", initialValues2, "_id=" +  bb, null);
		        }
				
			

	}

	////create dodawanie rekordow do bazy
   public long dodUlub(String tresc) {
	   
	   // Only the tresc column is set and the row id is left to the insert. The result is the new
	   // row id, or -1 if the insert fails.
	   db = this.getReadableDatabase();
       ContentValues initialValues = new ContentValues();
       initialValues.put(KEY_TRESC, tresc);
       return db.insert("ulubione", null, initialValues);

   }
	public ArrayList<String> getAllulub() {
		   db = this.getReadableDatabase();
		   listaa = new ArrayList<String>();
		  
		   String selectQuery = "SELECT " + KEY_ROWID + ", " + KEY_TRESC + " FROM " + "ulubione";
		    Cursor cursor = db.rawQuery(selectQuery, null);
		    
		    // moveToFirst places the cursor on row one and moveToNext advances again before the
		    // first read, so the loop collects from the second row on.
		    cursor.moveToFirst();
		    while (cursor.moveToNext()) 
		    {
		    	
                listaa.add(cursor.getString(1)); //kolumna dwa zawiera tresc zartu
              
		    }
		    cursor.close();
		    db.close();
			 return listaa;
	}
	public void usUlub(String table, int i ) {
	
        db = this.getReadableDatabase();
        ContentValues args2 = new ContentValues();
        // Sets the ulubione column of row i in the given table to 0.
        args2.put(KEY_ULUBIONE, 0);
        String dd = KEY_ROWID2+ "=" + i;
        db.update(table, args2, dd, null);
        db.close();
   
		
	}
	public int getLastId(String table, String column) {
			   db = this.getReadableDatabase();
			   // Takes the value from the last row of a distinct, unordered query on column. An
			   // empty table leaves no row to read, so the table must hold at least one row.
			   Cursor mCursor = db.query(true, table, new String[] { column }, null
			                , null, null, null, null, null);
			        if (mCursor != null) {
			            mCursor.moveToFirst();
			        }
			        mCursor.moveToLast();
			       int lastId = mCursor.getInt(0);
			       mCursor.close();
			        db.close();
			        return lastId;
	}
	private ArrayList<String> listaa;
	ArrayList<String> lista;
	/**
	 * Overwrites stanid of the saveid row whose _id is rowid; if no row has that id, nothing
	 * changes and no row is added.
	 */
	public void dodID(int rowid, int stanid) {
	        db = this.getReadableDatabase();
	        ContentValues args2 = new ContentValues();
	        args2.put("stanid", stanid);
	        String dd = KEY_ROWID2+ "=" + rowid;
	        db.update("saveid", args2, dd, null);
	        db.close();
		
		
	}
	
	 
	/**
	 * Returns stanid of the saveid row rowid as an int; moveToLast reads the last matching row.
	 */
	public int getId(int rowid) {
		   db = this.getReadableDatabase();
		   Cursor mCursor = db.query(true, "saveid", new String[] { "stanid" }, KEY_ROWID2
		                + "=" + rowid , null, null, null, null, null);
		        if (mCursor != null) {
		            mCursor.moveToFirst();
		        }
	        mCursor.moveToLast();
		        int returnint = mCursor.getInt(0);
		       mCursor.close();
		        db.close();
		        return returnint;
	}
	

	
	public String getRandomJoke()
	{
		String kat = null;
		int rnd;
		Random randomGenerator = new Random();
		// nextInt(24) yields 0 to 23, and each value is mapped below to one table name, so kat is
		// always set before use.
		rnd = randomGenerator.nextInt(24);
		if(rnd == 0)
		{
			kat = "abstrakcyjne";
		}
		if(rnd == 1)
		{
			kat = "chuck";
		}
		
		if(rnd == 2)
		{
			kat = "er";
		}
		
		if(rnd == 3)
		{
			kat = "komputerowe";
		}
		
		if(rnd == 4)
		{
			kat = "baba";
		}
		
		if(rnd == 5)
		{
			kat = "baca";
		}
		if(rnd == 6)
		{
			kat = "blond";
		}
		
		if(rnd == 7)
		{
			kat = "duch";
		}
		if(rnd == 8)
		{
			kat = "facetach";
		}
		if(rnd == 9)
		{
			kat = "jas";
		}
		if(rnd == 10)
		{
			kat = "kob";
		}
		if(rnd == 11)
		{
			kat = "lek";
		}
		if(rnd == 12)
		{
			kat = "pijak";
		}
		if(rnd == 13)
		{
			kat = "policja";
		}
		if(rnd == 14)
		{
			kat = "rosja";
		}
		if(rnd == 15)
		{
			kat = "stud";
		}
		if(rnd == 16)
		{
			kat = "tesc";
		}
		if(rnd == 17)
		{
			kat = "zwierz";
		} 
		if(rnd == 18)
		{
			kat = "zyd";
		}
		if(rnd == 19)
		{
			kat = "war";
		}
		if(rnd == 20)
		{
			kat = "relig";
		}
		if(rnd == 21)
		{
			kat = "rozne";
		}
		if(rnd == 22)
		{
			kat = "gchuck";
		}
		if(rnd == 23)
		{
			kat = "ddr";
		}
		// The last id bounds the random pick, so a table's ids must run from 1 without gaps for
		// every pick to find a row.
		int lastId = getLastId(kat, KEY_ROWID);
		// nextInt(lastId) gives 0..lastId-1 and throws if lastId is not positive, so the id lies
		// in 1..lastId.
		int i = randomGenerator.nextInt(lastId) + 1;
		
		
		   db = this.getReadableDatabase();
		   Cursor mCursor = db.query(true, kat, new String[] { KEY_TRESC }, KEY_ROWID2
		                + "=" + i , null, null, null, null, null);
		        if (mCursor != null) {
		            mCursor.moveToFirst();
		        }
	        // If the chosen id has no row, the cursor is empty and getString fails.
	        String returnString = mCursor.getString(0);
		       mCursor.close();
		        db.close();
		        return returnString;

	}

	



	/**
	 * Same delete and renumbering as delUlub, applied to saveid and bounded by lay.dl; this one
	 * closes the handle afterwards.
	 */
	public void delpoz(long rowId) {
		 db = this.getReadableDatabase();
		 db.delete("saveid",
		 "ROWID=" + rowId, null);
		 ContentValues initialValues2 = new ContentValues();
         for(long rr = rowId ; rr < (lay.dl+1) ;  rr++)
		 {
        	 
        	 initialValues2.put(KEY_ROWID, rr);
        	 long bb = rr + 1;
        	 db .update("saveid", initialValues2, "_id=" +  bb, null);
        }
		 db.close();
	
   }
	
	/**
	 * Adds a saveid row holding stanid as given and leaves the id to the insert; openDataBase
	 * calls it to put the saved values back in order.
	 */
	public long  dodpoz(String stanid) {
		   db = this.getReadableDatabase();
		   ContentValues initialValues2 = new ContentValues();
		  initialValues2.put("stanid", stanid);
        return db.insert("saveid", null, initialValues2);

		
	}
}

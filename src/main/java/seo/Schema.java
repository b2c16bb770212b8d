/*
 * Supplies schema.org microdata for generated pages: attribute strings for itemscope/itemtype and
 * itemprop, a fixed list of LocalBusiness subtype names, and Swing helpers for picking a type and
 * opening its schema.org page. GetFactoryList is the one source of names. GetUrl, the checked
 * GetSchemaDiv, the combo filler and the click handler each rebuild that list on every call and
 * test membership against it. A blank choice in the combo stands for LocalBusiness, which GetUrl
 * accepts even though the list does not contain it.
 */
package seo;

import gbase.ArrayString;

public class Schema {
	
	/**
	 * Builds the list once, then opens the schema.org page for LocalBusiness, because
	 * GuiSupportClickSupport maps an empty name to it.
	 */
	public static void main(String[] args) {
		Schema test=new Schema();
		test.GetFactoryList().Get(1);
		test.GuiSupportClickSupport("");
	}
	/**
	 * Picks the itemprop from the text's shape alone: any "@" means email, a leading "+" means
	 * telephone, and anything else gets no attribute. So "a@b" gives email and "+123" gives
	 * telephone. A null argument throws.
	 */
	public String GetSchemaContact(String contactUrl){
		if(contactUrl.indexOf("@")!=-1)return "itemprop=\"email\"";
		else if(contactUrl.startsWith("+"))return "itemprop=\"telephone\"";
		else return "";
	}
	public ArrayString GetFactoryListGui() {
		ArrayString ret = new ArrayString();
		// The empty first entry lets a combo offer "no choice", which GuiSupportClickSupport turns
		// into LocalBusiness. The GetFactoryList result follows it.
		ret.Add("");
		ret.Add(GetFactoryList());
		return ret;
	}
	/**
	 * These two names are not in GetFactoryList, so GetUrl returns an empty string for either of
	 * them.
	 */
	public ArrayString SportsOrganization() {
		ArrayString ret = new ArrayString();
		ret.Add("SportsOrganization");
		ret.Add("SportsTeam");
		return ret;
	}
	/**
	 * Names are grouped by parent type, each parent followed by its subtypes, and this order is
	 * what the combo shows. Dentist, HealthClub and AutoPartsStore each appear in two groups.
	 */
	public ArrayString GetFactoryList() {
		ArrayString ret = new ArrayString();
		ret.Add("AnimalShelter");// An animal shelter.
		ret.Add("ArchiveOrganization");// An organization with archival holdings.
		ret.Add("AutomotiveBusiness");// Car repair, sales, or parts.
		ret.Add("AutoBodyShop");
		ret.Add("AutoDealer");
		ret.Add("AutoPartsStore");
		ret.Add("AutoRental");
		ret.Add("AutoRepair");
		ret.Add("AutoWash");
		ret.Add("GasStation");
		ret.Add("MotorcycleDealer");
		ret.Add("MotorcycleRepair");
		ret.Add("ChildCare");// A Childcare center.
		ret.Add("Dentist");// A dentist.
		ret.Add("DryCleaningOrLaundry");// A dry-cleaning business.
		ret.Add("EmergencyService");// An emergency service, such as a fire station or ER.
		ret.Add("FireStation");
		ret.Add("Hospital");
		ret.Add("PoliceStation");
		ret.Add("EmploymentAgency");// A placement service such as a job agency.
		ret.Add("EntertainmentBusiness");// A business providing entertainment.
		ret.Add("AdultEntertainment");
		ret.Add("AmusementPark");
		ret.Add("ArtGallery");
		ret.Add("Casino");
		ret.Add("ComedyClub");
		ret.Add("MovieTheater");
		ret.Add("NightClub");
		ret.Add("FinancialService");// Financial services business.
		ret.Add("AccountingService");
		ret.Add("AutomatedTeller");
		ret.Add("BankOrCreditUnion");
		ret.Add("InsuranceAgency");
		ret.Add("FoodEstablishment");// A food-related business.
		ret.Add("Bakery");
		ret.Add("BarOrPub");
		ret.Add("Brewery");
		ret.Add("CafeOrCoffeeShop");
		ret.Add("Distillery");
		ret.Add("FastFoodRestaurant");
		ret.Add("IceCreamShop");
		ret.Add("Restaurant");
		ret.Add("Winery");
		ret.Add("GovernmentOffice");// A government office.
		ret.Add("PostOffice");
		ret.Add("HealthAndBeautyBusiness");// Health and beauty.
		ret.Add("BeautySalon");
		ret.Add("DaySpa");
		ret.Add("HairSalon");
		ret.Add("HealthClub");
		ret.Add("NailSalon");
		ret.Add("TattooParlor");
		ret.Add("HomeAndConstructionBusiness");// A construction business.
		ret.Add("Electrician");
		ret.Add("GeneralContractor");
		ret.Add("HVACBusiness");
		ret.Add("HousePainter");
		ret.Add("Locksmith");
		ret.Add("MovingCompany");
		ret.Add("Plumber");
		ret.Add("RoofingContractor");
		ret.Add("InternetCafe");
		ret.Add("LegalService");// A law firm
		ret.Add("Attorney");
		ret.Add("Notary");
		ret.Add("Library");
		ret.Add("LodgingBusiness");// A lodging business such as hotel, motel, etc.
		ret.Add("BedAndBreakfast");
		ret.Add("Campground");
		ret.Add("Hostel");
		ret.Add("Hotel");
		ret.Add("Motel");
		ret.Add("Resort");
		ret.Add("MedicalBusiness");// A particular physician, practice or other medical business.
		ret.Add("CommunityHealth");
		ret.Add("Dentist");
		ret.Add("Dermatology");
		ret.Add("DietNutrition");
		ret.Add("Emergency");
		ret.Add("Geriatric");
		ret.Add("Gynecologic");
		ret.Add("MedicalClinic");
		ret.Add("Midwifery");
		ret.Add("Nursing");
		ret.Add("Obstetric");
		ret.Add("Oncologic");
		ret.Add("Optician");
		ret.Add("Optometric");
		ret.Add("Otolaryngologic");
		ret.Add("Pediatric");
		ret.Add("Pharmacy");
		ret.Add("Physician");
		ret.Add("Physiotherapy");
		ret.Add("PlasticSurgery");
		ret.Add("Podiatric");
		ret.Add("PrimaryCare");
		ret.Add("Psychiatric");
		ret.Add("PublicHealth");
		ret.Add("ProfessionalService");// A trades service.
		ret.Add("RadioStation");
		ret.Add("RealEstateAgent");
		ret.Add("RecyclingCenter");
		ret.Add("SelfStorage");
		ret.Add("ShoppingCenter");
		ret.Add("SportsActivityLocation");// A sports location, such as a playing field.
		ret.Add("BowlingAlley");
		ret.Add("ExerciseGym");
		ret.Add("GolfCourse");
		ret.Add("HealthClub");
		ret.Add("PublicSwimmingPool");
		ret.Add("SkiResort");
		ret.Add("SportsClub");
		ret.Add("StadiumOrArena");
		ret.Add("TennisComplex");
		ret.Add("Store");
		ret.Add("AutoPartsStore");
		ret.Add("BikeStore");
		ret.Add("BookStore");
		ret.Add("ClothingStore");
		ret.Add("ComputerStore");
		ret.Add("ConvenienceStore");
		ret.Add("DepartmentStore");
		ret.Add("ElectronicsStore");
		ret.Add("Florist");
		ret.Add("FurnitureStore");
		ret.Add("GardenStore");
		ret.Add("GroceryStore");
		ret.Add("HardwareStore");
		ret.Add("HobbyShop");
		ret.Add("HomeGoodsStore");
		ret.Add("JewelryStore");
		ret.Add("LiquorStore");
		ret.Add("MensClothingStore");
		ret.Add("MobilePhoneStore");
		ret.Add("MovieRentalStore");
		ret.Add("MusicStore");
		ret.Add("OfficeEquipmentStore");
		ret.Add("OutletStore");
		ret.Add("PawnShop");
		ret.Add("PetStore");
		ret.Add("ShoeStore");
		ret.Add("SportingGoodsStore");
		ret.Add("TireShop");
		ret.Add("ToyStore");
		ret.Add("WholesaleStore");
		ret.Add("TelevisionStation");
		ret.Add("TouristInformationCenter");
		ret.Add("TravelAgency");
		return ret;
	}
	public String GetSchemaDiv(String schemeName) {
		return GetSchemaDiv(schemeName, false);
	}
	public String GetSchemaDiv(String schemeName, boolean checkIfExist) {
		// With the check on, a name missing from the list yields no attribute at all. So
		// GetSchemaDiv("LocalBusiness", true) returns "", while GetSchemaDiv("LocalBusiness")
		// returns the full attribute. Without the check, an unknown name gives itemscope
		// itemtype="" because GetUrl returns "".
		if (checkIfExist == true && GetFactoryList().Exist(schemeName) == false)
			return "";
		return "itemscope itemtype=\"" + GetUrl(schemeName) + "\"";
	}
	public String GetSchemaProp(String propName) {
		// The name is inserted as given, with no check against the type list.
		return "itemprop=\"" + propName + "\"";
	}
	public void GuiSupportSchemes(javax.swing.JComboBox combo){
		if(combo!=null){
			ArrayString scheme=GetFactoryListGui();
			// Clearing first makes repeated calls replace the items instead of appending to them.
			// A null combo is left alone.
			combo.removeAllItems();
			for(int i=0;i<scheme.Size();i++){
				combo.addItem(scheme.Get(i));
			}
		}
	}
	public String GetUrl(String schemeName){
		// Listed names must pass Exist. LocalBusiness matches in any letter case but keeps the
		// caller's spelling, so "localbusiness" gives the schema.org base followed by
		// "localbusiness". Every other name gives "".
		if(GetFactoryList().Exist(schemeName)||schemeName.compareToIgnoreCase("LocalBusiness")==0)return "http://schema.org/"+schemeName;
		else return "";
	}
	public void GuiSupportClickSupport(javax.swing.JComboBox combo){
		// The cast assumes the items are Strings. With nothing selected the value is null, and
		// trim then throws.
		String schemeName=(String)combo.getSelectedItem();
		if(schemeName.trim().isEmpty()==true)GuiSupportClickSupport("");
		else GuiSupportClickSupport(schemeName);
	}
	public void GuiSupportClickSupport(String schemeName){
		// Only listed names or a blank name lead to any action. Anything else is ignored,
		// including a typed, non-blank LocalBusiness.
		if(GetFactoryList().Exist(schemeName)==true||schemeName.trim().isEmpty()==true){
			if(schemeName.trim().isEmpty()==true)schemeName="LocalBusiness";
			gbase.OS os=new gbase.OS();
			// On Linux the page is opened by handing an xdg-open command, under an /exec/ path, to
			// gbase's VFS. On other systems java.awt.Desktop opens it.
			if(os.isLinux()==true){
				gbase.VFS vfs=new gbase.VFS();
				gbase.MAC mac=new gbase.MAC("giesawebsitemaker");
				// The URL is switched from http to https before it is opened.
				vfs.FileGet(mac, "/exec/xdg-open " +  GetUrl(schemeName).replaceAll("http:","https:"));
			}
			else{
				// Any failure, such as Desktop being unsupported or a malformed URI, is swallowed,
				// so a click may do nothing visible.
				try {
					java.awt.Desktop.getDesktop().browse(new java.net.URI(GetUrl(schemeName).replaceAll("http:","https:")));
				} catch (Exception e) {
				}
			}
		}
	}
}

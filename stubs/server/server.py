#!/usr/bin/env python3
"""A small working replacement of the shop's API server, for local runs and tests.

The real server cannot be had, so this one answers every endpoint the app calls
(POST /<name>, and GET for app_version, getaboutprivcy, gethometile) in the
JSON shapes the app's Gson classes read. Catalogue data comes from seed.json beside this
file; users, carts, favourites, pins, addresses, orders, reviews, notifications and uploaded
images live in memory until the process ends.

    python3 stubs/server/server.py [--port N] [--seed FILE]

Binds 127.0.0.1 (default port 8099) and prints "listening on N" once ready.
Also serves GET /images/<name>.png (a generated solid-colour PNG) and GET /uploads/<name>,
and the test-only POST /_test/order_status {"order_id": N, "status": 1-4}.
Python 3 standard library only.
"""
import argparse
import hashlib
import json
import os
import re
import secrets
import struct
import threading
import zlib
from datetime import datetime, timedelta, timezone
from email.parser import BytesParser
from email.policy import default as email_policy
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

LOCAL_TZ = timezone(timedelta(hours=3))  # the app shows and parses times in GMT+3
ERR_CLEARCART = {"0": "Please clear your cart first, your cart has products from another shop",
                 "1": "يرجى إفراغ السلة أولاً، فالسلة تحوي منتجات من متجر آخر"}
# the detail, home and favourite screens compare with R.string.err_varient, the shop-list and search
# screens with Constants.varient_error and otherwise toast the message itself: the localised text
# reads right on every screen
VARIENT_ERROR = {"0": "Please select a variant", "1": "يرجى اختيار أحد الخيارات"}
ORDER_STATUS = {1: ("Received", "تم الاستلام"), 2: ("In Progress", "قيد التنفيذ"),
                3: ("Out For Delivery", "في الطريق"), 4: ("Completed", "مكتمل")}
IN_PROGRESS = (1, 2, 3)
COMPLETED = 4
DELIVERY_MINUTES = 45


# ---------------------------------------------------------------- small helpers

def ival(v, default=0):
    """Numbers arrive as numbers or strings ("" for a guest); anything else is `default`."""
    if isinstance(v, bool) or sval(v).lower() in ("true", "false"):
        return int(v is True or sval(v).lower() == "true")
    try:
        return int(float(str(v).strip()))
    except (TypeError, ValueError):
        return default


def fval(v, default=0.0):
    try:
        return float(str(v).strip())
    except (TypeError, ValueError):
        return default


def sval(v):
    return "" if v is None else str(v).strip()


def money(v):
    return round(v + 1e-9, 2)


def intl(number):
    """Phone numbers are kept in international form, "+" and digits, whatever the app sent."""
    number = sval(number)
    return "+" + number.lstrip("+") if number else ""


def mstr(v):
    """Price as the app's String fields want it: "12.5", "19.99", exactly "0" for none."""
    return ("%.2f" % money(v)).rstrip("0").rstrip(".") or "0"


def utc_stamp():
    return datetime.now(timezone.utc).strftime("%Y-%m-%dT%H:%M:%S.000000Z")


def local_str(dt):
    return dt.astimezone(LOCAL_TZ).strftime("%Y-%m-%d %H:%M:%S")


def ok(message="", **extra):
    return dict(status="true", message=message, **extra)


def fail(message, code=200, **extra):
    return code, dict(status="false", message=message, **extra)


def page_of(items, page, size, path):
    page = max(1, page)
    last = max(1, (len(items) + size - 1) // size)
    chunk = items[(page - 1) * size: page * size]
    url = lambda n: "%s?page=%d" % (path, n)
    return {"current_page": page, "data": chunk, "first_page_url": url(1),
            "from": (page - 1) * size + 1 if chunk else 0, "last_page": last,
            "last_page_url": url(last), "next_page_url": url(page + 1) if page < last else None,
            "path": path, "per_page": size, "prev_page_url": url(page - 1) if page > 1 else None,
            "to": (page - 1) * size + len(chunk) if chunk else 0, "total": len(items)}


def png(name, size=48):
    """A solid-colour PNG whose colour comes from the name."""
    r, g, b = hashlib.md5(name.encode()).digest()[:3]
    raw = (b"\x00" + bytes((r, g, b)) * size) * size

    def chunk(tag, data):
        return struct.pack(">I", len(data)) + tag + data + struct.pack(">I", zlib.crc32(tag + data) & 0xFFFFFFFF)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def pw_hash(password):
    return hashlib.sha256(("shop-stub:" + password).encode()).hexdigest()


class Req:
    """One request: merged body fields, uploaded files, base URL, caller's currency/language."""

    def __init__(self, body, files, base):
        self.b, self.files, self.base = body, files, base

    def get(self, key, default=None):
        return self.b.get(key, default)

    def int(self, key, default=0):
        return ival(self.b.get(key), default)

    @property
    def lang(self):
        return "1" if sval(self.b.get("languageid")) == "1" else "0"


# ---------------------------------------------------------------- the shop

class Shop:
    def __init__(self, seed):
        s = seed
        self.cfg = s
        self.tax = s.get("service_tax_percent", 5)
        self.page_size = s.get("page_size", 10)
        self.currencies = {c["id"]: c for c in s["currencies"]}
        self.countries = s["countries"]
        self.stores = {x["id"]: x for x in s["stores"]}
        self.areas = {a["id"]: a for a in s["areas"]}
        self.categories = {c["id"]: c for c in s["categories"]}
        self.shops = {x["id"]: x for x in s["shops"]}
        self.products = {p["id"]: p for p in s["products"]}
        self.values = {}  # variant value id -> (product, group, value)
        for p in s["products"]:
            for g in p["variants"]:
                for v in g["values"]:
                    self.values[v["id"]] = (p, g, v)
        self.banners = s["banners"]
        self.sections = s["home_sections"]
        self.receipt_address = {}  # user id -> address id of the receipt last shown
        self.users, self.addresses, self.carts, self.favs = {}, {}, {}, {}
        self.shop_pins, self.product_pins, self.pairs = {}, {}, {}
        self.orders, self.reviews, self.notes, self.uploads = {}, {}, {}, {}
        self.ids = {k: 0 for k in ("user", "address", "cart", "order", "fav", "pair", "intent")}
        for u in s.get("users", []):
            self.add_user(dict(u))
        for a in s.get("addresses", []):
            self.ids["address"] = max(self.ids["address"], a["id"])
            self.addresses[a["id"]] = dict(a, created_at=utc_stamp(), updated_at=utc_stamp())

    def next_id(self, kind):
        self.ids[kind] += 1
        return self.ids[kind]

    # ---- users
    def add_user(self, u):
        uid = u.get("id") or self.next_id("user")
        self.ids["user"] = max(self.ids["user"], uid)
        now = utc_stamp()
        user = {"id": uid, "first_name": "", "last_name": "", "email": "", "number": "", "countrycode": "",
                "image": "", "facebook": "", "google": "", "device_token": "", "app_notifcation": "1",
                "currency_id": 231, "store_id": 0, "sub_store_id": 0, "created_at": now, "updated_at": now,
                "api_token": secrets.token_hex(16)}
        user.update({k: v for k, v in u.items() if k != "password"})
        user["number"] = intl(user["number"])
        user["password"] = pw_hash(u["password"]) if u.get("password") else ""
        self.users[uid] = user
        return user

    def user(self, r):
        uid = ival(r.get("user_id"), 0) or ival(r.get("customer_id"), 0)
        return self.users.get(uid)

    def by_email(self, email):
        email = sval(email).lower()
        return next((u for u in self.users.values() if email and u["email"].lower() == email), None)

    def user_out(self, u, r):
        out = {k: v for k, v in u.items() if k != "password"}
        out.update(image=u["image"] and r.base + u["image"], app_notifcation=str(u["app_notifcation"]))
        return out

    # ---- money in the caller's currency (catalogue prices are US dollars)
    def rate(self, r):
        cur = self.currencies.get(ival(r.get("currency_id"), 231))
        return cur["rate"] if cur else 1.0

    # ---- catalogue helpers
    def img(self, r, name):
        return "%simages/%s.png" % (r.base, name)

    def shop_of(self, p):
        return self.shops[p["shop_id"]]

    def shop_rating(self, shop):
        stars = [rv["user_star"] for rv in self.reviews.values() if rv["shop_id"] == shop["id"]]
        return round((shop["rating"] + sum(stars)) / (1 + len(stars)), 1)

    def in_store(self, shop, r):
        store = ival(r.get("store_id"), 0)
        if store and store in self.stores and self.stores[store]["parent_id"]:
            store = self.stores[store]["parent_id"]
        return not store or shop["store_id"] == store

    def shop_out(self, shop, r):
        cat = self.categories[shop["category_id"]]
        return {"id": shop["id"], "shop_name": shop["name"], "shop_name_ar": shop["name_ar"],
                "shop_img": self.img(r, shop["image"]), "from_time": shop["from_time"], "to_time": shop["to_time"],
                "category_id": cat["id"], "category_name": cat["name"], "category_type": cat["type"],
                "rating": self.shop_rating(shop), "shop_status": shop["status"], "status": shop["status"],
                "store_id": shop["store_id"],
                "shop_view": sum(p["views"] for p in self.products.values() if p["shop_id"] == shop["id"])}

    def variants_out(self, p, r):
        rate = self.rate(r)
        return [{"name": g["name"], "name_ar": g["name_ar"], "is_required": g["required"], "is_require": g["required"],
                 "data": [{"id": v["id"], "name": v["name"], "name_ar": v["name_ar"], "price": money(v["price"] * rate)}
                          for v in g["values"]]} for g in p["variants"]]

    def product_out(self, p, r, user=None):
        """One product in the union of the shapes the lists, home rows and detail screens read."""
        shop, rate = self.shop_of(p), self.rate(r)
        cat = self.categories[shop["category_id"]]
        store = self.stores.get(shop["store_id"], {})
        uid = user["id"] if user else 0
        ar = r.lang == "1"
        return {"id": p["id"], "shop_id": shop["id"], "category_id": cat["id"], "category_type": cat["type"],
                "category_name": cat["name_ar"] if ar else cat["name"], "store_name": store.get("name", ""),
                "shop_name": shop["name"], "shop_name_ar": shop["name_ar"],
                "product_name": p["name"], "product_name_ar": p["name_ar"],
                "description": p["description_ar"] if ar else p["description"],
                "price": mstr(p["price"] * rate), "offer": "1" if p["offer_price"] else "0",
                "offer_price": mstr(p["offer_price"] * rate), "delivery": "%d min" % DELIVERY_MINUTES,
                "delivery_time": DELIVERY_MINUTES, "delivery_time_updated_at": "",
                "stock_qty": p["stock_qty"], "product_view": p["views"], "preorder": p["preorder"],
                "favourite_product": int(p["id"] in self.favs.get(uid, {})),
                "is_pin": p["id"] in self.product_pins.get(uid, set()), "is_gift_wrapping": p["is_gift_wrapping"],
                "status": shop["status"], "product_img": [{"img": self.img(r, i)} for i in p["images"]],
                "productvariant": self.variants_out(p, r)}

    def sort_key(self, code, name_of, rating_of):
        if code == 2:
            return lambda x: name_of(x).lower(), True
        if code == 3:
            return lambda x: -rating_of(x), False
        return lambda x: name_of(x).lower(), False

    def sorted_items(self, items, code, name_of, rating_of, pinned=()):
        key, rev = self.sort_key(code, name_of, rating_of)
        items = sorted(items, key=key, reverse=rev)
        return sorted(items, key=lambda x: x["id"] not in pinned)  # pinned first, order kept

    # ---- variants and cart pricing
    def pair(self, p, parent, child):
        """Pair id of one value (child 0) or of two values of different groups of product p."""
        if parent not in self.values or self.values[parent][0] is not p:
            return None
        if child and (child not in self.values or self.values[child][0] is not p
                      or self.values[child][1] is self.values[parent][1]):
            return None
        key = (p["id"], parent, child)
        if key not in self.pairs:
            self.pairs[key] = self.next_id("pair")
        return self.pairs[key]

    def pair_values(self, p, pair_ids):
        """Value ids (one per group, the last named wins) and the pair each came from; None if unknown."""
        by_pair = {pid: key for key, pid in self.pairs.items()}
        chosen = {}
        for pid in pair_ids:
            key = by_pair.get(pid)
            if not key or key[0] != p["id"]:
                return None
            for vid in key[1:]:
                if vid:
                    chosen[id(self.values[vid][1])] = (vid, pid)
        return sorted(chosen.values())

    def unit_prices(self, p, value_ids):
        extra = sum(self.values[v][2]["price"] for v in value_ids)
        main = p["price"] + extra
        offer = p["offer_price"] + extra if p["offer_price"] else 0.0
        return main, offer, offer or main

    def line_variants(self, p, chosen, r):
        out, rate = [], self.rate(r)
        for g in p["variants"]:
            data = [{"id": v["id"], "pair_id": pid, "parent_name": g["name"], "child_name": v["name"],
                     "name": v["name"], "price": money(v["price"] * rate)}
                    for vid, pid in chosen for v in g["values"] if v["id"] == vid]
            if data:
                out.append({"name": g["name"], "is_require": g["required"], "is_required": g["required"], "data": data})
        return out

    def delivery_cost(self, user, shop, address_id=0):
        addrs = self.user_addresses(user["id"])
        addr = next((a for a in addrs if a["id"] == address_id), addrs[0] if addrs else None)
        if addr and addr["area_id"] in self.areas:
            return self.areas[addr["area_id"]]["delivery_cost"]
        return self.stores.get(shop["store_id"], {}).get("delivery_cost", 0.0)

    def totals(self, lines, user, address_id=0):
        """Sums in dollars: product total, delivery, service tax, total."""
        if not lines:
            return 0.0, 0.0, 0.0, 0.0
        pro = sum(self.unit_prices(self.products[l["product_id"]], [v for v, _ in l["values"]])[2] * l["qty"]
                  for l in lines)
        shop = self.shop_of(self.products[lines[0]["product_id"]])
        delivery = self.delivery_cost(user, shop, address_id)
        tax = money(pro * self.tax / 100.0)
        return money(pro), money(delivery), tax, money(pro + delivery + tax)

    def cart_line_out(self, l, r, grand_total):
        p, rate = self.products[l["product_id"]], self.rate(r)
        main, offer, unit = self.unit_prices(p, [v for v, _ in l["values"]])
        return {"id": p["id"], "cart_id": l["cart_id"], "shop_id": p["shop_id"], "product_name": p["name"],
                "product_name_ar": p["name_ar"], "qty": l["qty"], "note": l["note"],
                "main_price": money(main * rate), "offer_price": money(offer * rate),
                "offer": "1" if offer else "0", "price": money(unit * rate),
                "line_total": money(unit * l["qty"] * rate), "total": money(grand_total * rate),
                "product_img": [{"img": self.img(r, i)} for i in p["images"]],
                "productvariant": self.line_variants(p, l["values"], r), "created_at": l["created_at"]}

    def user_addresses(self, uid):
        return [a for a in self.addresses.values() if a["user_id"] == uid]

    def address_out(self, a):
        area = self.areas.get(a["area_id"], {})
        return dict(a, from_time=area.get("from_time", ""), to_time=area.get("to_time", ""),
                    area_name=area.get("name", ""), area_name_arabic=area.get("name_ar", ""),
                    delivery_cost=area.get("delivery_cost", 0.0))

    def notify(self, uid, title, title_ar, msg, msg_ar):
        self.notes.setdefault(uid, []).append({"title": title, "title_ar": title_ar, "msg": msg, "msg_ar": msg_ar,
                                               "created_at": utc_stamp(), "read": False})

    # ---- orders
    def order_product_out(self, l, r):
        p, rate = self.products[l["product_id"]], self.rate(r)
        shop, cat = self.shop_of(p), self.categories[self.shop_of(p)["category_id"]]
        main, offer, unit = self.unit_prices(p, [v for v, _ in l["values"]])
        return {"id": p["id"], "product_name": p["name"], "product_name_ar": p["name_ar"],
                "description": p["description"], "quantity": l["qty"], "price": mstr(unit * l["qty"] * rate),
                "main_price": mstr(main * rate), "offer_price": mstr(offer * rate), "offer": "1" if offer else "0",
                "delivery": "%d min" % DELIVERY_MINUTES, "shop_name": shop["name"], "category_name": cat["name"],
                "store_name": self.stores.get(shop["store_id"], {}).get("name", ""), "note": l["note"],
                "product_img": [{"img": self.img(r, i)} for i in p["images"]],
                "productvariant": self.line_variants(p, l["values"], r)}

    def order_out(self, o, r, detail=False):
        rate, shop = self.rate(r), self.shops[o["shop_id"]]
        name, name_ar = ORDER_STATUS[o["status"]]
        a = o["address"]
        area = self.areas.get(a["area_id"], {})
        out = {"id": o["id"], "order_no": o["order_no"], "user_id": o["user_id"], "address_id": a["id"],
               "shop_id": shop["id"], "store_id": shop["store_id"], "shop_name": shop["name"],
               "shop_name_ar": shop["name_ar"], "first_name": o["first_name"], "last_name": o["last_name"],
               "payment_method": o["payment_method"], "status": o["status"], "status_name": name,
               "status_name_ar": name_ar, "is_review": int(o["id"] in self.reviews), "preorder": o["is_preorder"],
               "has_preorder": bool(o["is_preorder"] or any(self.products[l["product_id"]]["preorder"] for l in o["lines"])),
               "shop_status": shop["status"] != 2, "shop_actual_status": shop["status"],
               "delivery_time": o["delivery_time"], "delivery_time_updated_at": o["delivery_time_updated_at"],
               "created_at": o["created_at"], "address": dict(a, area_name=area.get("name", "")),
               "mobile": a["mobile"], "area_name": area.get("name", ""), "rec_address": a["street"],
               "store_name": self.stores.get(shop["store_id"], {}).get("name", "")}
        sums = {"amount": o["amount"] * rate, "delivery_charge": o["delivery_charge"] * rate,
                "service_tax": o["service_tax"] * rate, "total_amount": o["total_amount"] * rate}
        if detail:  # OrderDetailResp reads these as Strings and the product list in full
            out.update({k: mstr(v) for k, v in sums.items()})
            out["product"] = [self.order_product_out(l, r) for l in o["lines"]]
        else:
            out.update({k: money(v) for k, v in sums.items()})
            out["product"] = self.order_product_out(o["lines"][0], r)
        return out


# ---------------------------------------------------------------- endpoints

API = {}


def endpoint(*names):
    def wrap(fn):
        for n in names:
            API[n] = fn
        return fn
    return wrap


def need_user(s, r):
    u = s.user(r)
    if not u:
        raise Refused("Please login first")
    return u


class Refused(Exception):
    def __init__(self, message, code=200):
        super().__init__(message)
        self.message, self.code = message, code


@endpoint("app_version")
def app_version(s, r):
    v = s.cfg["app_version"]
    return ok("App version", data={"app_version": v})


@endpoint("getaboutprivcy")
def about(s, r):
    a = s.cfg["about"]
    return ok("About", data=dict(a, id=1, created_at=utc_stamp(), updated_at=utc_stamp()))


@endpoint("gethometile")
def home_titles(s, r):
    return ok("Home titles", data=[{"id": x["set_no"], "title": x["title"], "titel_arabic": x["titel_arabic"],
                                    "set_no": x["set_no"], "order_by": x["position"]} for x in s.sections])


def currency_row(s, c):
    cur = s.currencies[c["currency_id"]]
    return {"id": c["id"], "name": c["name"], "name_ar": c["name_ar"], "sortname": c["sortname"],
            "currency_name": cur["name"], "currency_code": cur["code"], "currency_symbole": cur["symbol"],
            "currency_price": cur["rate"], "default_country_id": cur["id"]}


@endpoint("getcurrency")
def getcurrency(s, r):
    return ok("Countries", data=[currency_row(s, c) for c in s.countries])


@endpoint("getstore")
def getstore(s, r):
    parent, country = r.int("parent_id"), r.int("countries_id")
    rows = [x for x in s.stores.values() if x["parent_id"] == parent and (parent or not country or x["country_id"] == country)]
    return ok("Markets", data=[{"id": x["id"], "store_name": x["name"], "store_name_arabic": x["name_ar"],
                               "parent_id": x["parent_id"], "countries_id": x["country_id"],
                               "submarket_id": x["parent_id"]} for x in rows])


@endpoint("getareas")
def getareas(s, r):
    store, kw = r.int("store_id"), sval(r.get("keyword")).lower()
    if store in s.stores and s.stores[store]["parent_id"]:
        store = s.stores[store]["parent_id"]
    rows = [a for a in s.areas.values() if (not store or a["store_id"] == store)
            and (kw in a["name"].lower() or kw in a["name_ar"])]
    return ok("Areas", data=[{"id": a["id"], "store_id": a["store_id"], "area_name": a["name"],
                             "area_name_arabic": a["name_ar"], "delivery_cost": a["delivery_cost"],
                             "from_time": a["from_time"], "to_time": a["to_time"], "created_by": 1,
                             "activate": "1", "created_at": utc_stamp(), "updated_at": utc_stamp()} for a in rows])


@endpoint("getdeliverytime")
def getdeliverytime(s, r):
    a = s.areas.get(r.int("area_id"))
    if not a:
        raise Refused("Area not found")
    return ok("Delivery time", data={"id": a["id"], "store_id": a["store_id"], "sub_store_id": 0,
                                     "area_name": a["name"], "area_name_arabic": a["name_ar"],
                                     "delivery_cost": a["delivery_cost"], "from_time": a["from_time"],
                                     "to_time": a["to_time"], "delivery_time": str(DELIVERY_MINUTES),
                                     "activate": "1", "created_by": 1, "created_at": utc_stamp(), "updated_at": utc_stamp()})


@endpoint("getcategory")
def getcategory(s, r):
    kind = r.int("category_type", 1)  # the app sends 1: all categories; 2: restaurant kinds only
    rows = [c for c in s.categories.values() if kind == 1 or c["type"] == kind]
    return ok("Categories", data=[{"id": c["id"], "name": c["name"], "category_name": c["name"],
                                   "category_name_ar": c["name_ar"], "category_type": c["type"],
                                   "category_image": s.img(r, c["image"]), "store_name": ""} for c in rows])


def banner_out(s, b, r):
    shop = s.shops.get(b["shop_id"])
    cat = s.categories.get(b["category_id"]) or (shop and s.categories[shop["category_id"]])
    return {"id": b["id"], "category_id": cat["id"] if cat else 0, "shop_id": b["shop_id"],
            "category_type": str(cat["type"]) if cat else "1", "category_name": cat["name"] if cat else "",
            "store_name": s.stores.get(b["store_id"], {}).get("name", ""), "ad_name": b["name"],
            "shop_name": shop["name"] if shop else "", "shop_name_ar": shop["name_ar"] if shop else "",
            "link_available": "1" if b["link"] else "0", "link": b["link"], "banner_image": s.img(r, b["image"])}


@endpoint("getadbanner")
def getadbanner(s, r):
    if sval(r.get("category_type")) == "2":
        rows = [b for b in s.banners if b["kind"] == "category" and b["category_id"] == r.int("category_id")]
    else:
        store = r.int("store_id")
        rows = [b for b in s.banners if b["kind"] == "ad" and (not store or b["store_id"] in (0, store))]
    return ok("Banners", data=[banner_out(s, b, r) for b in rows])


@endpoint("getshopbanner")
def getshopbanner(s, r):
    rows = [b for b in s.banners if b["kind"] == "shop" and b["shop_id"] == r.int("shop_id")]
    return ok("Banners", data=[banner_out(s, b, r) for b in rows])


@endpoint("getshop")
def getshop(s, r):
    u = s.user(r)
    rows = [x for x in s.shops.values() if x["category_id"] == r.int("category_id") and s.in_store(x, r)]
    rows = s.sorted_items(rows, r.int("shorting", 1), lambda x: x["name"], s.shop_rating,
                          s.shop_pins.get(u["id"], set()) if u else ())
    pg = page_of([s.shop_out(x, r) for x in rows], r.int("page", 1), s.page_size, r.base + "getshop")
    return ok("Shops", data=pg)


@endpoint("getproduct")
def getproduct(s, r):
    u = s.user(r)
    shop = s.shops.get(r.int("shop_id"))
    if not shop:
        raise Refused("Shop not found")
    rows = [p for p in s.products.values() if p["shop_id"] == shop["id"]]
    rows = s.sorted_items(rows, r.int("shorting", 1), lambda p: p["name"], lambda p: p["rating"],
                          s.product_pins.get(u["id"], set()) if u else ())
    pg = page_of([s.product_out(p, r, u) for p in rows], r.int("page", 1), s.page_size, r.base + "getproduct")
    return ok("Products", data=pg)


@endpoint("searchproduct")
def searchproduct(s, r):
    kw, u = sval(r.get("keyword")).lower(), s.user(r)
    hit = lambda x: kw in x["name"].lower() or kw in x["name_ar"].lower()
    if r.int("type", 2) == 1:
        rows = [p for p in s.products.values() if hit(p) and s.in_store(s.shop_of(p), r)]
        items = [s.product_out(p, r, u) for p in sorted(rows, key=lambda p: p["name"].lower())]
    else:
        rows = [x for x in s.shops.values() if hit(x) and s.in_store(x, r)]
        items = [s.shop_out(x, r) for x in sorted(rows, key=lambda x: x["name"].lower())]
    return ok("Search results", data=page_of(items, r.int("page", 1), s.page_size, r.base + "searchproduct"))


@endpoint("productdetail")
def productdetail(s, r):
    p = s.products.get(r.int("product_id"))
    if not p:
        raise Refused("Product not found")
    p["views"] += 1
    return ok("Product detail", data=s.product_out(p, r, s.user(r)))


@endpoint("getpair")
def getpair(s, r):
    p = s.products.get(r.int("product_id"))
    if not p:
        raise Refused("Product not found")
    parent, child = r.int("parent_id"), r.int("child_id")
    pid = s.pair(p, parent, child)
    if pid is None:
        return ok("No such variant pair", data=[])
    price = sum(s.values[v][2]["price"] for v in (parent, child) if v) * s.rate(r)
    return ok("Variant pair", data=[{"id": pid, "product_id": p["id"], "parent_id": parent, "childe_id": child,
                                     "variant_price": money(price), "variant_stock": float(p["stock_qty"])}])


@endpoint("getrelatedproduct")
def getrelatedproduct(s, r):
    u, cat = s.user(r), r.int("category_id")
    rows = [p for p in s.products.values() if s.shop_of(p)["category_id"] == cat
            and p["id"] != r.int("product_id") and s.in_store(s.shop_of(p), r)]
    rows.sort(key=lambda p: -p["views"])
    return ok("Related products", data=page_of([s.product_out(p, r, u) for p in rows], r.int("page", 1),
                                               s.page_size, r.base + "getrelatedproduct"))


def section_products(s, key, r):
    rows = [p for p in s.products.values() if s.in_store(s.shop_of(p), r)]
    if key == "new_keyword":
        return sorted(rows, key=lambda p: -p["id"])[:8]
    if key == "offer":
        return [p for p in rows if p["offer_price"]]
    return [p for p in rows if p[key]]  # "sale" / "ads" flags


def section_out(s, sec, r):
    u = s.user(r)
    return {"title": sec["title"], "titel_arabic": sec["titel_arabic"], "position": sec["position"],
            "set_no": sec["set_no"], "product": [s.product_out(p, r, u) for p in section_products(s, sec["key"], r)]}


@endpoint("gethomeproduct")
def gethomeproduct(s, r):
    if r.get("set_no") not in (None, ""):
        sec = next((x for x in s.sections if x["set_no"] == r.int("set_no")), None)
        if not sec:
            raise Refused("Section not found")
        return ok("Home products", data=section_out(s, sec, r))
    return ok("Home products", data={sec["key"]: section_out(s, sec, r) for sec in s.sections})


SECTION_OF = {"getnewproduct": "new_keyword", "getofferproduct": "offer", "getsaleproduct": "sale",
              "getadsproduct": "ads"}


@endpoint(*SECTION_OF)
def section_rows(s, r):
    key = SECTION_OF[r.get("_name")]
    sec = next(x for x in s.sections if x["key"] == key)
    rows = section_products(s, key, r)
    return ok(sec["title"], title=sec["title"], data=[s.product_out(p, r, s.user(r)) for p in rows])


@endpoint("favouriteproduct")
def favouriteproduct(s, r):
    u = need_user(s, r)
    p = s.products.get(r.int("product_id"))
    if not p:
        raise Refused("Product not found")
    favs = s.favs.setdefault(u["id"], {})
    now = utc_stamp()
    if p["id"] in favs:
        fid = favs.pop(p["id"])
        return ok("Product removed from favourites", data={"id": fid, "user_id": u["id"], "product_id": p["id"],
                                                          "status": 0, "created_at": now, "updated_at": now})
    favs[p["id"]] = s.next_id("fav")
    return ok("Product added to favourites", data={"id": favs[p["id"]], "user_id": u["id"], "product_id": p["id"],
                                                  "status": 1, "created_at": now, "updated_at": now})


@endpoint("getfavouriteproductlist")
def getfavouriteproductlist(s, r):
    u = need_user(s, r)
    rows = [s.product_out(s.products[i], r, u) for i in s.favs.get(u["id"], {}) if i in s.products]
    for row in rows:  # this list's reader takes an empty offer_price as no offer
        row["offer_price"] = row["offer_price"] if row["offer"] == "1" else ""
    return ok("Favourite products", data=page_of(rows, r.int("page", 1), s.page_size, r.base + "getfavouriteproductlist"))


def pin(s, r, table, key, exists):
    u = need_user(s, r)
    item = r.int(key)
    if not exists(item):
        raise Refused("Not found")
    pins = table.setdefault(u["id"], set())
    kind = sval(r.get("type")).lower() or ("unpin" if item in pins else "pin")
    if kind == "pin":
        pins.add(item)
    else:
        pins.discard(item)
    return ok("Pinned" if kind == "pin" else "Unpinned", data={key: item, "is_pin": item in pins})


@endpoint("shop_pin")
def shop_pin(s, r):
    return pin(s, r, s.shop_pins, "shop_id", lambda i: i in s.shops)


@endpoint("product_pin")
def product_pin(s, r):
    return pin(s, r, s.product_pins, "product_id", lambda i: i in s.products)


def cart_reply(s, r, u, l, message):
    p, now = s.products[l["product_id"]], utc_stamp()
    unit = s.unit_prices(p, [v for v, _ in l["values"]])[2]
    return ok(message, data={"id": l["cart_id"], "user_id": u["id"], "product_id": p["id"], "qty": l["qty"],
                             "price": money(unit * s.rate(r)), "shop_id": p["shop_id"], "note": l["note"],
                             "created_at": l["created_at"], "updated_at": now})


@endpoint("addtocart")
def addtocart(s, r):
    u = need_user(s, r)
    lines = s.carts.setdefault(u["id"], [])
    action = sval(r.get("action")).upper() or "A"
    if action in ("P", "M", "D"):
        l = next((x for x in lines if x["cart_id"] == r.int("cart_id")), None)
        if not l:
            raise Refused("Cart item not found")
        if action == "D" or (action == "M" and l["qty"] <= 1):
            lines.remove(l)
            return ok("Product removed from cart", data=len(lines))
        l["qty"] += 1 if action == "P" else -1
        return cart_reply(s, r, u, l, "Cart updated")
    if action != "A":
        raise Refused("Unknown action")
    p = s.products.get(r.int("product_id"))
    if not p:
        raise Refused("Product not found")
    if lines and s.products[lines[0]["product_id"]]["shop_id"] != p["shop_id"]:
        raise Refused(ERR_CLEARCART[r.lang])
    pair_ids = [ival(x) for x in sval(r.get("variant_id")).split(",") if ival(x)]
    chosen = s.pair_values(p, pair_ids)
    groups = {id(s.values[v][1]) for v, _ in chosen or []}
    if chosen is None or any(g["required"] and id(g) not in groups for g in p["variants"]):
        raise Refused(VARIENT_ERROR[r.lang])
    note = sval(r.get("note"))
    qty = max(1, r.int("qty", 1))
    l = next((x for x in lines if x["product_id"] == p["id"] and [v for v, _ in x["values"]] == [v for v, _ in chosen]
              and x["note"] == note), None)
    if l:
        l["qty"] += qty
    else:
        l = {"cart_id": s.next_id("cart"), "product_id": p["id"], "values": chosen, "qty": qty, "note": note,
             "created_at": utc_stamp()}
        lines.append(l)
    return cart_reply(s, r, u, l, "Product added to cart")


@endpoint("cartlist")
def cartlist(s, r):
    u = s.user(r)
    lines = s.carts.get(u["id"], []) if u else []
    pro, delivery, tax, total = s.totals(lines, u, r.int("address_id")) if u else (0.0, 0.0, 0.0, 0.0)
    if u and r.int("address_id"):
        s.receipt_address[u["id"]] = r.int("address_id")
    rate = s.rate(r)
    shop = s.shop_of(s.products[lines[0]["product_id"]]) if lines else None
    return ok("Cart list" if lines else "Your cart is empty",
              data=[s.cart_line_out(l, r, total) for l in lines], pro_total=money(pro * rate),
              delivery_chrage=money(delivery * rate), service_tax=money(tax * rate), total_amount=money(total * rate),
              shop_id=shop["id"] if shop else 0, shop_status=bool(shop) and shop["status"] != 2,
              has_preorder=any(s.products[l["product_id"]]["preorder"] for l in lines))


@endpoint("clearcart")
def clearcart(s, r):
    u = s.user(r)
    n = len(s.carts.pop(u["id"], [])) if u else 0
    return ok("Cart cleared", data=n)


@endpoint("addresslist")
def addresslist(s, r):
    u = need_user(s, r)
    return ok("Addresses", data=[s.address_out(a) for a in s.user_addresses(u["id"])])


ADDRESS_FIELDS = ("address_name", "receiver_name", "mobile", "street", "building", "floor", "house", "flat", "special_marks")


@endpoint("address_add_edit")
def address_add_edit(s, r):
    u = need_user(s, r)
    aid = r.int("address_id")
    if r.int("area_id") not in s.areas:
        raise Refused("Please select an area")
    if not all(sval(r.get(k)) for k in ("address_name", "street", "mobile")):
        raise Refused("Address name, street and mobile are required")
    now = utc_stamp()
    if aid:
        a = s.addresses.get(aid)
        if not a or a["user_id"] != u["id"]:
            raise Refused("Address not found")
        msg = "Address updated"
    else:
        aid = s.next_id("address")
        a = s.addresses[aid] = {"id": aid, "user_id": u["id"], "created_at": now}
        msg = "Address added"
    a.update({k: sval(r.get(k)) for k in ADDRESS_FIELDS}, area_id=r.int("area_id"), updated_at=now)
    return ok(msg, data=dict(a, user_id=str(u["id"]), area_id=str(a["area_id"])))


@endpoint("addressdelete")
def addressdelete(s, r):
    a = s.addresses.get(r.int("address_id"))
    u = s.user(r)
    if not a or (u and a["user_id"] != u["id"]):
        raise Refused("Address not found")
    del s.addresses[a["id"]]
    return ok("Address deleted", data=1)


def parse_local(text):
    try:
        return datetime.strptime(text, "%Y-%m-%d %H:%M:%S").replace(tzinfo=LOCAL_TZ)
    except ValueError:
        return None


@endpoint("placeorder")
def placeorder(s, r):
    u = need_user(s, r)
    reorder = sval(r.get("order_id"))
    if reorder:
        src = s.orders.get(ival(reorder))
        if not src or src["user_id"] != u["id"]:
            raise Refused("Order not found")
        lines = [dict(l) for l in src["lines"]]
    else:
        lines = [dict(l) for l in s.carts.get(u["id"], [])]
    if not lines:
        raise Refused("Your cart is empty")
    addr = s.addresses.get(r.int("address_id"))
    if not addr or addr["user_id"] != u["id"]:
        raise Refused("Please select a delivery address")
    shop = s.shop_of(s.products[lines[0]["product_id"]])
    preorder = r.int("is_preorder") == 1
    when = sval(r.get("delivery_time"))
    now = datetime.now(timezone.utc)
    at = parse_local(when) if when else None
    if when and not at:
        raise Refused("Delivery time must be yyyy-MM-dd HH:mm:ss")
    if preorder and (not at or at <= now):
        raise Refused("Please choose a later delivery time for a pre-order")
    if shop["status"] == 2 and not preorder:
        raise Refused("The shop is closed now; please pre-order for a later time")
    if shop["status"] == 3 and not preorder:
        raise Refused("The shop is busy now; please try later")
    pro, delivery, tax, total = s.totals(lines, u, addr["id"])
    oid = s.next_id("order")
    o = {"id": oid, "order_no": "ORD-%06d" % oid, "user_id": u["id"], "shop_id": shop["id"], "lines": lines,
         "address": dict(addr), "amount": pro, "delivery_charge": delivery, "service_tax": tax, "total_amount": total,
         "payment_method": sval(r.get("payment_method")) or "cod", "status": 2, "is_preorder": int(preorder),
         "delivery_time": local_str(at) if at else "", "first_name": u["first_name"], "last_name": u["last_name"],
         "delivery_time_updated_at": local_str(at or now + timedelta(minutes=DELIVERY_MINUTES)),
         "created_at": utc_stamp(), "reorder_of": ival(reorder)}
    s.orders[oid] = o
    if not reorder:
        s.carts.pop(u["id"], None)
    s.notify(u["id"], "Order placed", "تم تقديم الطلب", "Your order %s from %s is in progress." % (o["order_no"], shop["name"]),
             "طلبك %s من %s قيد التنفيذ." % (o["order_no"], shop["name_ar"]))
    rate, a = s.rate(r), o["address"]
    area = s.areas.get(a["area_id"], {})
    return ok("Order placed", data={
        "id": oid, "order_no": o["order_no"], "amount": money(pro * rate), "delivery_charge": money(delivery * rate),
        "service_tax": money(tax * rate), "total_amount": money(total * rate), "first_name": u["first_name"],
        "last_name": u["last_name"], "status": o["status"], "shop_name": shop["name"], "created_at": o["created_at"],
        "delivery_time": o["delivery_time"], "is_preorder": o["is_preorder"],
        "address": {"id": a["id"], "user_id": u["id"], "city": area.get("name", ""), "mobile": a["mobile"],
                    "street": a["street"], "created_at": a["created_at"], "updated_at": a["updated_at"]}})


@endpoint("_test/order_status")
def order_status(s, r):
    """Test-only: the shop moves an order to another step (1 received .. 4 completed)."""
    o = s.orders.get(r.int("order_id"))
    if not o:
        raise Refused("Order not found", 404)
    if r.int("status") not in ORDER_STATUS:
        raise Refused("Unknown status", 422)
    o["status"] = r.int("status")
    if o["status"] == COMPLETED:
        s.notify(o["user_id"], "Order delivered", "تم توصيل الطلب", "Your order %s has been delivered." % o["order_no"],
                 "تم توصيل طلبك %s." % o["order_no"])
    return ok("Order status changed", data={"id": o["id"], "status": o["status"]})


@endpoint("orderlist")
def orderlist(s, r):
    u = s.user(r)
    kind = sval(r.get("order_type")).lower()
    want = {"inprogress": IN_PROGRESS, "completed": (COMPLETED,)}.get(kind, IN_PROGRESS + (COMPLETED,))
    rows = [o for o in s.orders.values() if u and o["user_id"] == u["id"] and o["status"] in want]
    rows.sort(key=lambda o: -o["id"])
    return ok("Orders" if rows else "No order found", data=[s.order_out(o, r) for o in rows])


@endpoint("orderdetail")
def orderdetail(s, r):
    u = need_user(s, r)
    o = s.orders.get(r.int("order_id"))
    if not o or o["user_id"] != u["id"]:
        raise Refused("Order not found")
    out = s.order_out(o, r, detail=True)
    if r.int("address_id"):  # the receipt of a reorder: priced for the address it goes to
        s.receipt_address[u["id"]] = r.int("address_id")
        sums = s.totals([dict(l) for l in o["lines"]], u, r.int("address_id"))
        out.update({k: mstr(v * s.rate(r)) for k, v in zip(("amount", "delivery_charge", "service_tax", "total_amount"), sums)})
    return ok("Order detail", data=out)


@endpoint("userreview")
def userreview(s, r):
    u = s.user(r)
    if not u:
        raise Refused("Please login first", 401)
    o = s.orders.get(r.int("request_id"))
    if not o or o["user_id"] != u["id"]:
        raise Refused("Order not found", 404)
    if o["status"] != COMPLETED:
        raise Refused("You can rate an order once it is delivered", 422)
    if o["id"] in s.reviews:
        raise Refused("You have already reviewed this order", 422)
    star = r.int("user_star")
    if not 1 <= star <= 5:
        raise Refused("Please choose from 1 to 5 stars", 422)
    s.reviews[o["id"]] = {"order_id": o["id"], "user_id": u["id"], "shop_id": o["shop_id"], "user_star": star,
                          "comment": sval(r.get("comment")), "created_at": utc_stamp()}
    return ok("Thank you for your review", data=s.reviews[o["id"]])


@endpoint("convertAmount")
def convert_amount(s, r):
    u = need_user(s, r)
    cur = s.currencies.get(r.int("currency_id", 231))
    if not cur:
        raise Refused("Unknown currency")
    address_id = r.int("address_id") or s.receipt_address.get(u["id"], 0)
    if sval(r.get("order_id")):
        o = s.orders.get(r.int("order_id"))
        if not o or o["user_id"] != u["id"]:
            raise Refused("Order not found")
        total = s.totals([dict(l) for l in o["lines"]], u, address_id or o["address"]["id"])[3]
    else:
        total = s.totals(s.carts.get(u["id"], []), u, address_id)[3]
    if total <= 0:
        raise Refused("Your cart is empty")
    return ok("Converted", net_total=mstr(total * cur["rate"]), currency=cur["code"], currency_id=cur["id"])


@endpoint("stripe")
def stripe(s, r):
    amount = fval(r.get("amount"))
    currency = sval(r.get("currency")).lower()
    if amount <= 0:
        raise Refused("Amount must be more than zero")
    if currency not in {c["code"] for c in s.currencies.values()}:
        raise Refused("Unknown currency")
    n = s.next_id("intent")
    pid = "pi_local_%06d" % n
    intent = {"id": pid, "client_secret": "%s_secret_%s" % (pid, secrets.token_hex(8)),
              "amount": int(round(amount * 100)), "currency": currency,
              "payment_method": sval(r.get("payment_method")) or "card", "status": "requires_payment_method"}
    return ok("Payment intent created", data=intent)


@endpoint("notifiacation")
def notifications(s, r):
    u = need_user(s, r)
    notes = list(reversed(s.notes.get(u["id"], [])))
    out = lambda n: {k: n[k] for k in ("title", "title_ar", "msg", "msg_ar", "created_at")}
    data = {"new_notification": [out(n) for n in notes if not n["read"]],
            "old_notification": [out(n) for n in notes if n["read"]]}
    for n in notes:
        n["read"] = True
    return ok("Notifications", data=data)


@endpoint("support")
def support(s, r):
    fields = {k: sval(r.get(k)) for k in ("name", "email", "mobile_no", "msg")}
    if not all(fields.values()):
        raise Refused("Please fill in all fields")
    if not re.match(r"^[^@\s]+@[^@\s]+\.[^@\s]+$", fields["email"]):
        raise Refused("Please enter a valid e-mail")
    return ok("Thank you, your message has been sent")


@endpoint("deleteUser")
def delete_user(s, r):
    u = need_user(s, r)
    del s.users[u["id"]]
    for table in (s.carts, s.favs, s.shop_pins, s.product_pins, s.notes):
        table.pop(u["id"], None)
    for aid in [a["id"] for a in s.user_addresses(u["id"])]:
        del s.addresses[aid]
    return ok("Account deleted")


@endpoint("updateFcmToken")
def update_fcm(s, r):
    u = need_user(s, r)
    u["device_token"] = sval(r.get("device_token"))
    return ok("Token updated")


@endpoint("register")
def register(s, r):
    email, password = sval(r.get("email")), sval(r.get("password"))
    if not sval(r.get("first_name")) or not email or not password:
        raise Refused("First name, e-mail and password are required")
    if not re.match(r"^[^@\s]+@[^@\s]+\.[^@\s]+$", email):
        raise Refused("Please enter a valid e-mail")
    if len(password) < 6:
        raise Refused("The password must be at least 6 characters")
    if s.by_email(email):
        raise Refused("The email has already been taken")
    u = s.add_user({k: sval(r.get(k)) for k in ("first_name", "last_name", "email", "number", "countrycode",
                                                "device_token", "password")})
    u["app_notifcation"] = sval(r.get("app_notifcation")) or "1"
    return ok("Registered successfully", data=s.user_out(u, r))


@endpoint("login")
def login(s, r):
    u = s.by_email(r.get("email"))
    if not u or not u["password"] or u["password"] != pw_hash(sval(r.get("password"))):
        raise Refused("Invalid e-mail or password")
    u["device_token"] = sval(r.get("device_token")) or u["device_token"]
    return ok("Login successful", data=s.user_out(u, r))


@endpoint("sociallogin")
def sociallogin(s, r):
    google, facebook = sval(r.get("google")), sval(r.get("facebook"))
    if not google and not facebook:
        raise Refused("A Google or Facebook account id is required")
    kind, sid = ("google", google) if google else ("facebook", facebook)
    u = next((x for x in s.users.values() if x[kind] == sid), None) or s.by_email(r.get("email"))
    if not u:
        u = s.add_user({k: sval(r.get(k)) for k in ("first_name", "last_name", "email", "number")})
    u[kind] = sid
    u["device_token"] = sval(r.get("device_token")) or u["device_token"]
    return ok("Login successful", data=s.user_out(u, r))


@endpoint("forgotPassword")
def forgot_password(s, r):
    u = s.by_email(r.get("email"))
    if not u:
        raise Refused("No account uses this e-mail")
    return ok("A link to reset your password has been sent to %s" % u["email"])


@endpoint("updatesetting")
def updatesetting(s, r):
    u = need_user(s, r)
    email = sval(r.get("email"))
    other = s.by_email(email)
    if other and other is not u:
        raise Refused("The email has already been taken")
    for k in ("first_name", "last_name", "email", "number", "countrycode", "device_token"):
        if sval(r.get(k)):
            u[k] = intl(r.get(k)) if k == "number" else sval(r.get(k))
    if sval(r.get("app_notifcation")) in ("0", "1"):
        u["app_notifcation"] = sval(r.get("app_notifcation"))
    for k in ("currency_id", "store_id", "sub_store_id"):
        if r.int(k):
            u[k] = r.int(k)
    if sval(r.get("password")):
        u["password"] = pw_hash(sval(r.get("password")))
    f = r.files.get("user_img")
    if f and f[1]:
        ext = os.path.splitext(f[0])[1].lower() if re.match(r"^[\w.-]+$", f[0] or "") else ""
        name = "user_%d_%s%s" % (u["id"], secrets.token_hex(4), ext or ".jpg")
        s.uploads[name] = f[1]
        u["image"] = "uploads/" + name
    u["updated_at"] = utc_stamp()
    return ok("Profile updated", data=s.user_out(u, r))


# ---------------------------------------------------------------- HTTP

LOCK = threading.Lock()
GET_NAMES = {"app_version", "getaboutprivcy", "gethometile"}


def parse_body(headers, raw):
    """Fields and files from a JSON, form-urlencoded or multipart body."""
    ctype = headers.get("Content-Type", "")
    if "multipart/form-data" in ctype:
        msg = BytesParser(policy=email_policy).parsebytes(b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + raw)
        fields, files = {}, {}
        for part in msg.iter_parts():
            name = part.get_param("name", header="content-disposition")
            if not name:
                continue
            data = part.get_payload(decode=True) or b""
            if part.get_filename() is not None:
                files[name] = (part.get_filename(), data)
            else:
                fields[name] = data.decode("utf-8", "replace")
        return fields, files
    text = raw.decode("utf-8", "replace").strip()
    if text.startswith("{") or "json" in ctype:
        return (json.loads(text) if text else {}), {}  # a broken JSON body is answered 400
    return {k: v[-1] for k, v in parse_qs(text, keep_blank_values=True).items()}, {}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    shop = None

    def log_message(self, fmt, *args):
        pass

    def send(self, code, body, ctype="application/json; charset=utf-8"):
        if not isinstance(body, bytes):
            body = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def base(self):
        return "http://%s/" % (self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port)

    def do_GET(self):
        url = urlsplit(self.path)
        name = url.path.strip("/")
        if name.startswith("images/") and name.endswith(".png"):
            return self.send(200, png(name[7:-4]), "image/png")
        if name.startswith("uploads/"):
            data = self.shop.uploads.get(name[8:])
            if data is None:
                return self.send(404, {"status": "false", "message": "Not found"})
            return self.send(200, data, "image/png" if name.endswith(".png") else "image/jpeg")
        if name not in GET_NAMES:
            return self.send(404, {"status": "false", "message": "Not found"})
        query = {k: v[-1] for k, v in parse_qs(url.query).items()}
        self.answer(name, query, {})

    def do_POST(self):
        name = urlsplit(self.path).path.strip("/")
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        try:
            fields, files = parse_body(self.headers, raw)
        except Exception:  # a body we cannot read at all
            return self.send(400, {"status": "false", "message": "Bad request body"})
        if not isinstance(fields, dict):
            return self.send(400, {"status": "false", "message": "Bad request body"})
        fields = {k: v for k, v in fields.items() if not k.startswith("_")}
        self.answer(name, fields, files)

    def answer(self, name, fields, files):
        fn = API.get(name)
        if not fn:
            return self.send(404, {"status": "false", "message": "Unknown endpoint " + name})
        fields["_name"] = name
        req = Req(fields, files, self.base())
        with LOCK:
            try:
                result = fn(self.shop, req)
            except Refused as e:
                result = fail(e.message, e.code)
            except Exception as e:  # keep serving; say what went wrong
                result = fail("Server error: %s" % e, 500)
        code, body = result if isinstance(result, tuple) else (200, result)
        self.send(code, body)


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    ap = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    ap.add_argument("--port", type=int, default=8099)
    ap.add_argument("--seed", default=os.path.join(here, "seed.json"))
    args = ap.parse_args()
    with open(args.seed, encoding="utf-8") as f:
        Handler.shop = Shop(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    print("listening on %d" % server.server_port, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
